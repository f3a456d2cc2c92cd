/*
 * Success callback that ignores both the payload, which may be null, and the response, and only
 * calls the configurer's onSuccess.
 */
package ui.add_idcard

import http.api.BaseResponse

class AddIdCardResponseSuccess(private val owner: AddIdCardQueryConfigurer) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(any: Any?, response: BaseResponse<Any>) {
        handle(any, response)
    }

    private fun handle(any: Any?, response: BaseResponse<Any>) {
        owner.onSuccess()
    }
}
