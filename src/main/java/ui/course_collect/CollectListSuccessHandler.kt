/*
 * On a successful response, calls the wrapper's onSuccess and passes on neither the body nor the
 * BaseResponse.
 */
package ui.course_collect

import http.api.BaseResponse

class CollectListSuccessHandler(
    private val owner: CollectListRequestWrapper
) : (Any?, BaseResponse<Any>) -> Unit {

    override fun invoke(t: Any?, response: BaseResponse<Any>) {
        onSuccess(t, response)
    }

    private fun onSuccess(t: Any?, response: BaseResponse<Any>) {
        owner.onSuccess()
    }
}
