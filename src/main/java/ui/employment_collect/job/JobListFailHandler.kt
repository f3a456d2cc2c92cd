/*
 * Failure callback that reports the message through the loader's errorCallback and then its
 * completeCallback.
 */
package ui.employment_collect.job

// 失败回调
internal class JobListFailHandler(private val handler: JobListResponseHandler) : Function2<String, Int, Unit> {
    override fun invoke(error: String, code: Int) = onFailure(error, code)

    private fun onFailure(error: String, code: Int) {
        handler.loader.errorCallback(error)
        // Completion always follows the error report.
        handler.loader.completeCallback()
    }
}
