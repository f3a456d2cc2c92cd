/*
 * Calls the UpdateBinder's onSuccess when the query succeeds, ignoring both the returned data and
 * the body.
 */
package ui.educate_experience

import http.api.BaseResponse

internal class UpdateSuccessHandler(
    private val binder: UpdateBinder,
) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(data: Any?, body: BaseResponse<Any>) {
        binder.onSuccess()
    }
}
