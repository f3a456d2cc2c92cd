/*
 * Calls the config's onSuccess on any successful response and ignores its data.
 */
package ui.post_detail

import http.api.BaseResponse

class DetailSuccessHandler(private val parent: DetailHttpConfig) {

    /**
     * 收到请求回调时的处理逻辑
     */
    fun onSuccess(any: Any?, response: BaseResponse<Any>) = parent.onSuccess()
}
