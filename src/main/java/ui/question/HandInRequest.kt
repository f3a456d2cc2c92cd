/*
 * Wires a hand-in query. On success it runs infoProvider and ignores the result. On failure it
 * passes the message to onFail.
 */
package ui.question

import http.api.QueryData
import model.HandleInResult
import model.QuestionInfoResp

internal class HandInRequest(
    val infoProvider: () -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<HandleInResult>) -> Unit {
    override fun invoke(t: QueryData<HandleInResult>) {
        // Both callbacks keep this request so that they can reach its stored functions.
        t.onSuccessFun = HandInSuccessCallback(this)
        t.onFailFun = HandInFailCallback(this)
    }
}
