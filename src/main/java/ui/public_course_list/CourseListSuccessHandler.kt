/*
 * Receives a successful course-list response and appends its courses to the view model's list
 * through a CourseListAppender. Creating it also attaches ErrorToastHandler as the request's
 * failure callback, so one object sets up both outcomes.
 */
package ui.public_course_list

import http.api.BaseResponse
import http.api.QueryData

import model.PublicCourse

/**
 * 课程列表请求成功回调
 */
internal class CourseListSuccessHandler(
        private val parent: CourseListHttpRequest,
        private val data: QueryData<List<PublicCourse>>) : (List<PublicCourse>?, BaseResponse<List<PublicCourse>>) -> Unit {

    init {
        data.setOnFailFun(ErrorToastHandler)
    }

    override fun invoke(publicCourse: List<PublicCourse>?, response: BaseResponse<List<PublicCourse>>) {
        onSuccess(publicCourse, response)
    }

    private fun onSuccess(course: List<PublicCourse>?, it: BaseResponse<List<PublicCourse>>) {
        parent.viewModel.dataLiveData.setValueProperty(CourseListAppender(course))
    }

}
