/*
 * Adapts a cancel-collect success response to the plain no-argument callback, ignoring both the
 * data and the response.
 */
package ui.company_detail

import http.api.BaseResponse

// Success handler for cancelling a company collect
internal class CancelCollectSuccessCallback(private val sucFun: () -> Unit) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(p1: Any?, p2: BaseResponse<Any>) {
        this.onSuccess(p1, p2)
    }

    private fun onSuccess(p1: Any?, p2: BaseResponse<Any>) {
        sucFun()
    }
}
