/*
 * Success callback that ignores the body and the response and only runs the request builder's
 * onComplete.
 */
package ui.employment_collect.job

import http.api.BaseResponse

// 列表请求-成功回调
internal class JobListSuccessHandler(private val request: JobListRequestBuilder) : Function2<Any?, BaseResponse<Any>, Unit> {
    override fun invoke(any: Any?, response: BaseResponse<Any>) = onSuccess(any, response)

    private fun onSuccess(any: Any?, response: BaseResponse<Any>) {
        request.onComplete()
    }
}
