/*
 * Holds success and failure callbacks for a BizResp query. When invoked, it installs handlers on
 * that query which call back into these two lambdas once the request completes.
 */
package ui.mine

import http.api.QueryData
import model.BizResp

internal class VerifyRequestConfigurer(
    val onSuccess: (BizResp) -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<BizResp>) -> Unit {

    override fun invoke(p1: QueryData<BizResp>) {
        configure(p1)
    }

    private fun configure(query: QueryData<BizResp>) {
        with(query) {
            onSuccessFun = VerifySuccessHandler(this@VerifyRequestConfigurer)
            onFailFun = VerifyFailHandler(this@VerifyRequestConfigurer)
        }
    }
}
