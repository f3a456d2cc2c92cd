/*
 * Delivers a loaded course detail to the wrapper's onSuccess, but only when the body is present.
 */
package ui.course_detail

import http.api.BaseResponse

import model.OnlineCourseDetailResp

class OnlineCourseInfoSuccessHandler(
    private val owner: OnlineCourseInfoRequestWrapper
) : (OnlineCourseDetailResp?, BaseResponse<OnlineCourseDetailResp>) -> Unit {

    override fun invoke(resp: OnlineCourseDetailResp?, response: BaseResponse<OnlineCourseDetailResp>) {
        onInfoLoaded(resp, response)
    }

    private fun onInfoLoaded(resp: OnlineCourseDetailResp?, response: BaseResponse<OnlineCourseDetailResp>) {
        // A null body is dropped without any report, so onSuccess never receives null and the
        // caller gets no callback.
        resp?.let { owner.onSuccess(it) }
    }
}
