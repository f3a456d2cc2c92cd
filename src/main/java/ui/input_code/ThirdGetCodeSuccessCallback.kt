package ui.input_code

import http.api.BaseResponse

/** Passes the server message of a successful code request to the binder. */
internal class ThirdGetCodeSuccessCallback(private val binder: GenericQueryBinder) : (Any, BaseResponse<Any>) -> Unit {
    override fun invoke(data: Any, response: BaseResponse<Any>) {
        binder.onSuccess(response.message)
    }
}
