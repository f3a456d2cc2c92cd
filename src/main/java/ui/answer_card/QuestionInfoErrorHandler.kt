/*
 * Sends a failed request's message to the block's onError and ignores the code.
 */
package ui.answer_card

/** 请求失败处理器 */
internal class QuestionInfoErrorHandler(private val parent: QuestionInfoQueryBlock) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        parent.onError(msg)
    }
}
