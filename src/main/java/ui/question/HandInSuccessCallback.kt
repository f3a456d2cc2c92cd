/*
 * Success callback for HandInRequest. It ignores both the result and the response and only runs
 * the request's infoProvider.
 */
package ui.question

import http.api.BaseResponse
import model.HandleInResult

internal class HandInSuccessCallback(val request: HandInRequest) :
    (HandleInResult?, BaseResponse<HandleInResult>) -> Unit {
    override fun invoke(handle: HandleInResult?, base: BaseResponse<HandleInResult>) {
        request.infoProvider.invoke()
    }
}
