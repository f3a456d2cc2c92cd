/*
 * Sets up a hand-in request by giving QueryData a success handler and a failure handler. Both
 * point back to this block and read its viewModel, questionInfo, onResult and onError.
 */
package ui.answer_card

import http.api.QueryData
import model.HandleInResult
import model.QuestionInfoResp

/** 交卷请求回调 */
internal class HandInQueryBlock(val viewModel: AnswerCardViewModel, val questionInfo: QuestionInfoResp,
                               val onResult: (HandleInResult, Int, String) -> Unit,
                               val onError: (String) -> Unit) : (QueryData<HandleInResult>) -> Unit {
    override fun invoke(q: QueryData<HandleInResult>) {
        q.setOnSuccessFun(HandInSuccessHandler2(this))
        q.setOnFailFun(HandInErrorHandler2(this))
    }
}
