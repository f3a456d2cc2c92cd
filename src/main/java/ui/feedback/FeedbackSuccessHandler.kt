/*
 * Ignores the returned data and response, and on success simply calls the configurer's onSuccess
 * lambda.
 */
package ui.feedback

import http.api.BaseResponse

/**
 * 反馈请求成功处理器
 */
class FeedbackSuccessHandler(private val configurer: FeedbackRequestConfigurer) : (Any?, BaseResponse<Any>) -> Unit{
    override fun invoke(data: Any?, response: BaseResponse<Any>) {
        configurer.onSuccess()
    }



}
