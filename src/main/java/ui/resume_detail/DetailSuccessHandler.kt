/*
 * Runs the query's onSuccess on any success, ignoring both the returned data and the response.
 */
package ui.resume_detail

import http.api.BaseResponse

class DetailSuccessHandler(private val query: ResumeDetailQuery) : (Any?, BaseResponse<Any>) -> Unit {
    override fun invoke(data: Any?, response: BaseResponse<Any>) {
        query.onSuccess()
    }
}
