/*
 * Sets up a course-detail QueryData so that a loaded detail reaches onSuccess.
 */
package ui.course_detail

import http.api.QueryData

import model.OnlineCourseDetailResp

class OnlineCourseInfoRequestWrapper(
    val onSuccess: (OnlineCourseDetailResp) -> Unit
) : (QueryData<OnlineCourseDetailResp>) -> Unit {

    override fun invoke(queryData: QueryData<OnlineCourseDetailResp>) {
        configureRequest(queryData)
    }

    private fun configureRequest(queryData: QueryData<OnlineCourseDetailResp>) {
        queryData.onSuccessFun = OnlineCourseInfoSuccessHandler(this)
        // Failures are passed to ToastErrorHandler and never reach the caller.
        queryData.onFailFun = ToastErrorHandler
    }
}
