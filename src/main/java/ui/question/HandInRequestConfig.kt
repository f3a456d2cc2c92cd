/*
 * Wires a hand-in query to SaveAnswerCardLambda and InfoFailCallbackLambda. Both are built from
 * this config, so they can read infoResp, onSuccess and onFail.
 */
package ui.question

import http.api.QueryData
import model.HandleInResult
import model.QuestionInfoResp

internal class HandInRequestConfig(
        val infoResp: QuestionInfoResp,
        val onSuccess: (HandleInResult, Int, String) -> Unit,
        val onFail: (String) -> Unit
) : (QueryData<HandleInResult>) -> Unit {
    override fun invoke(t: QueryData<HandleInResult>) {
        t.onSuccessFun = SaveAnswerCardLambda(this)::saveAndNotify
        t.onFailFun = InfoFailCallbackLambda(this)::handleInfoFail
    }

}
