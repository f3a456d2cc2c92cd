/*
 * Success handler that passes the response value to the configurer's onSuccess.
 */
package ui.new_home2_1

import http.api.BaseResponse

/**
 * 成功处理器
 */
internal class HttpSuccessHandler(private val wrapper: HttpCallConfigurer) : (String?, BaseResponse<String>) -> Unit {

    override fun invoke(value: String?, resp: BaseResponse<String>) {
        // A null value becomes "0" (e.g. a null likes count is shown as 0), and resp is ignored.
        wrapper.onSuccess.invoke(value ?: "0")
    }
}
