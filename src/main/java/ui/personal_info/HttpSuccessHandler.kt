/*
 * Success adapter for QueryData. It ignores both the data and the BaseResponse and calls the
 * configurer's onSuccess with no arguments.
 */
package ui.personal_info

import http.api.BaseResponse

class HttpSuccessHandler(private val parent: HttpRequestConfigurer) :
    (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(any: Any?, response: BaseResponse<Any>) {
        handleSuccess(any, response)
    }

    private fun handleSuccess(any: Any?, response: BaseResponse<Any>) {
        parent.onSuccess()
    }
}
