/*
 * On a successful base-info edit, calls the binder's onSuccess and ignores the data and response.
 */
package ui.basic_info

import http.api.BaseResponse

internal class EditInfoSuccess(private val binder: EditInfoRequestBinder) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(data: Any?, response: BaseResponse<Any>) {
        binder.onSuccess()
    }
}
