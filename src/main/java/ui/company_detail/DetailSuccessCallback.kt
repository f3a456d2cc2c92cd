/*
 * On success, ignores both the data and the response and just calls binder.onSuccessCallback.
 */
package ui.company_detail

import http.api.BaseResponse

class DetailSuccessCallback(private val binder: DetailRequestBinder) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(data: Any?, response: BaseResponse<Any>) {
        binder.onSuccessCallback()
    }
}
