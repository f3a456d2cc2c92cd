/*
 * Sets up a request of any payload type by giving QueryData success and failure handlers. Both use
 * this block's view model, questionInfoResp and callbacks to report the outcome.
 */
package ui.answer_card

import http.api.QueryData
import model.HandleInResult
import model.QuestionInfoResp

/** 请求处理块 */
internal class QuestionInfoQueryBlock(val viewModel: AnswerCardViewModel, val questionInfoResp: QuestionInfoResp,
                                     val onResult: (HandleInResult, Int, String) -> Unit,
                                     val onError: (String) -> Unit) : (QueryData<Any>) -> Unit {
    override fun invoke(q: QueryData<Any>) {
        q.setOnSuccessFun(QuestionInfoSuccessHandler(this))
        q.setOnFailFun(QuestionInfoErrorHandler(this))
    }
}
