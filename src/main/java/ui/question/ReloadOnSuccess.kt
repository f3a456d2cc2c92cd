/*
 * On a successful response, ignores the payload and runs the owning DelCollectRequest's sucFun.
 */
package ui.question

import http.api.BaseResponse

internal class ReloadOnSuccess(private val owner: DelCollectRequest) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(any: Any?, response: BaseResponse<Any>) {
        owner.sucFun.invoke()
    }
}
