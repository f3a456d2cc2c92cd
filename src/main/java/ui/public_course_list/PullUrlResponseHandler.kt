/*
 * Success callback for a pull-URL request that forwards the URL to onSuccess, passing an empty
 * string when the payload is null.
 */
package ui.public_course_list

import http.api.BaseResponse

internal class PullUrlResponseHandler(private val parent: PullUrlHttpRequest) : (String?, BaseResponse<String>) -> Unit {

    override fun invoke(str: String?, response: BaseResponse<String>) {
        onPullUrlSuccess(str, response)
    }

    private fun onPullUrlSuccess(str: String?, response: BaseResponse<String>) {
        parent.onSuccess(str ?: "")
    }

}
