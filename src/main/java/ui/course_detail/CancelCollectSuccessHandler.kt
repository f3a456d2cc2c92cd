/*
 * When a cancel-collect request succeeds, calls the wrapper's onSuccess and passes neither the
 * body nor the BaseResponse on.
 */
package ui.course_detail

import http.api.BaseResponse

class CancelCollectSuccessHandler(
    private val owner: CancelCollectRequestWrapper
) : (Any?, BaseResponse<Any>) -> Unit {

    override fun invoke(any: Any?, response: BaseResponse<Any>) {
        onSuccess(any, response)
    }

    private fun onSuccess(any: Any?, response: BaseResponse<Any>) {
        owner.onSuccess()
    }
}
