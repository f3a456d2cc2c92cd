/*
 * Ignores the response body, calculates counts from questionInfoResp, and reports them with code 3
 * and an empty message.
 */
package ui.answer_card

import http.api.BaseResponse

/** 请求成功处理器：统计题目数量后回调结果 */
internal class QuestionInfoSuccessHandler(private val parent: QuestionInfoQueryBlock) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(data: Any?, it: BaseResponse<Any>) {
        parent.onResult(parent.viewModel.calculateCount(parent.questionInfoResp), 3, "")
    }
}
