/*
 * Passes a successful BizResp payload to the owner's onSuccess; when the payload is null, nothing
 * is called.
 */
package ui.mine

import http.api.BaseResponse
import model.BizResp

internal class VerifySuccessHandler(
    private val owner: VerifyRequestConfigurer
) : (BizResp?, BaseResponse<BizResp>) -> Unit {

    override fun invoke(p1: BizResp?, p2: BaseResponse<BizResp>) {
        p1?.let {
            owner.onSuccess(
                it
            )
        }
    }
}
