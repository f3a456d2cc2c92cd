/*
 * On success, passes response.message to the binder's onSuccess. The data payload is ignored.
 */
package ui.input_code

import http.api.BaseResponse

internal class MessageSuccessHandler(
    private val binder: MessageQueryBinder
) : (Any?, BaseResponse<Any>) -> Unit {
    
    override fun invoke(any: Any?, response: BaseResponse<Any>) {
        binder.onSuccess(response.message)
    }
}
