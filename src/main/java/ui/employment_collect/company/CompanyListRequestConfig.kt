/*
 * Configures a company list request for one page when invoked as a function. It hands the success
 * and failure handling to OnListSuccessHandler, which receives this config, with its page and
 * callbacks, and the query.
 */
package ui.employment_collect.company

import http.api.BaseResponse
import http.api.QueryData
import model.CompanyListResp

class CompanyListRequestConfig(
    val viewModel: CompanyViewModel,
    val page: Int,
    val onSuccess: ((Boolean) -> Unit),
    val onComplete: (() -> Unit),
    val onError: ((String) -> Unit)
) : (QueryData<CompanyListResp>) -> Unit {
    override fun invoke(queryData: QueryData<CompanyListResp>) = configure(queryData)
    fun configure(queryData: QueryData<CompanyListResp>) {
        // The success handler also sets the fail callback.
        queryData.onSuccessFun = OnListSuccessHandler(this,queryData)
    }
}
