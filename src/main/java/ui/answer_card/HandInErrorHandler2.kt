/*
 * Sends a failed hand-in's message to the block's onError and ignores the code.
 */
package ui.answer_card

/** 交卷响应失败处理器 */
internal class HandInErrorHandler2(private val parent: HandInQueryBlock) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        parent.onError(msg)
    }
}
