/*
 * Attaches both callbacks to a pull-URL request. Success goes through PullUrlResponseHandler to
 * onSuccess, and failure goes through PullUrlErrorHandler, which toasts the error and then calls
 * onFail.
 */
package ui.public_course_list

import http.api.QueryData

/**
 * 直播流地址api请求
 */
internal class PullUrlHttpRequest(
        val onSuccess: (str: String) -> Unit,
        val onFail: () -> Unit) : (QueryData<String>) -> Unit {

    override fun invoke(data: QueryData<String>) {
        configure(data)
    }

    private fun configure(data: QueryData<String>) {
        data.setOnSuccessFun(PullUrlResponseHandler(this@PullUrlHttpRequest))
        data.setOnFailFun(PullUrlErrorHandler(this@PullUrlHttpRequest))
    }

}
