/*
 * Forwards a failed message query's error text to the binder's onFail; code is unused.
 */
package ui.input_code

/**
 * 消息查询失败处理器
 */
internal class MessageErrorHandler(
    private val binder: MessageQueryBinder
) : (String, Int) -> Unit {
    
    override fun invoke(error: String, code: Int) {
        binder.onFail(error)
    }
}
