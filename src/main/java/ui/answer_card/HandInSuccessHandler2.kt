/*
 * On a successful hand-in, ignores the response body and counts locally from the block's
 * questionInfo instead.
 */
package ui.answer_card

import http.api.BaseResponse
import model.HandleInResult

/** 交卷响应成功处理器 */
internal class HandInSuccessHandler2(private val parent: HandInQueryBlock) : (HandleInResult?, BaseResponse<HandleInResult>) -> Unit {
    override fun invoke(data: HandleInResult?, r: BaseResponse<HandleInResult>) {

        val result = parent.viewModel.calculateCount(parent.questionInfo)
        // Reports the locally calculated counts with code 1 and an empty message.
        parent.onResult(result, 1, "")
    }
}
