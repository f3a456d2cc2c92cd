/*
 * Turns the request's success callback into a plain call to the config's onSuccess, without using
 * the payload or the response.
 */
package ui.work_experience

import http.api.BaseResponse

class ResubmitSuccessHandler(
    private val owner: ResubmitRequestConfig
) : (Any?, BaseResponse<Any>) -> Unit {

    override fun invoke(any: Any?, response: BaseResponse<Any>) {
        onSuccess(any, response)
    }

    private fun onSuccess(any: Any?, response: BaseResponse<Any>) {
        owner.onSuccess()
    }
}
