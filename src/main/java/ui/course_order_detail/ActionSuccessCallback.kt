/*
 * Runs the configurer's onSuccess when an action request succeeds, ignoring both the response data
 * and the BaseResponse.
 */
package ui.course_order_detail

import http.api.BaseResponse

/**
 * 操作请求成功回调, 调用 onSuccess
 */
internal class ActionSuccessCallback(
        private val configurer: ActionQueryConfigurer
) : (Any?, BaseResponse<Any>) -> Unit {

    override fun invoke(data: Any?, response: BaseResponse<Any>) {
        configurer.onSuccess()
    }

}
