/*
 * Adapts a (message, code) failure callback to the builder's onError and forwards only the
 * message.
 */
package ui.employment_collect.job

// 列表请求-失败回调
internal class JobListErrorHandler(private val request: JobListRequestBuilder) : Function2<String, Int, Unit> {
    override fun invoke(error: String, code: Int) = onError(error, code)

    private fun onError(error: String, code: Int) {
        request.onError(error)
    }
}
