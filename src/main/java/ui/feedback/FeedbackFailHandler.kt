/*
 * Passes a failed request's message to the configurer's onError and ignores the code.
 */
package ui.feedback

/**
 * 反馈请求失败处理器
 */
class FeedbackFailHandler(private val configurer: FeedbackRequestConfigurer) : (String, Int) -> Unit{
    override fun invoke(msg : String, code : Int) {
        configurer.onError(msg)
    }




}
