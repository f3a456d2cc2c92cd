/*
 * Adapts a two-argument success callback to VerifyRequestBlock.verifySuccess, which takes no
 * arguments, so the payload and the response are both discarded.
 */
package ui.mine

import http.api.BaseResponse

internal class VerifySuccessCallbackAdapter(
    val callbacks: VerifyRequestBlock
) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(p1: Any?, p2: BaseResponse<Any>) {

        onVerifySuccess(p1, p2)
    }

    fun onVerifySuccess(
        any: Any?,
        response: BaseResponse<Any>
    ) {
        callbacks.verifySuccess()
    }
}
