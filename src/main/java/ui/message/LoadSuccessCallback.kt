package ui.message

import http.api.BaseResponse

/**
 * 请求成功回调
 */
internal class LoadSuccessCallback(private val parent: QueryCallbackBinder) :
    (Int?, BaseResponse<Int>) -> Unit {

    override fun invoke(i: Int?, response: BaseResponse<Int>) {
        // Both arguments are ignored; any success just fires onSetSuccess.
        parent.onSetSuccess()
    }
}
