/*
 * Calls the ConfigBinder's onSuccess when the query succeeds, ignoring both the returned data and
 * the body.
 */
package ui.educate_experience

import http.api.BaseResponse

internal class ConfigSuccessHandler(
    private val binder: ConfigBinder,
) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(data: Any?, body: BaseResponse<Any>) {
        binder.onSuccess()
    }
}
