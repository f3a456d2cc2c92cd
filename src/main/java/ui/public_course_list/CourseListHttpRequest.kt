package ui.public_course_list

import http.api.QueryData

import model.PublicCourse

/**
 * 课程列表api请求
 */
internal class CourseListHttpRequest(val viewModel: PublicCourseViewModel) : (QueryData<List<PublicCourse>>) -> Unit {

    override fun invoke(data: QueryData<List<PublicCourse>>) {
        configure(data)
    }

    /**
     * Sets only the success callback; CourseListSuccessHandler attaches the failure callback
     * when it is made.
     */
    private fun configure(data: QueryData<List<PublicCourse>>) {
        data.setOnSuccessFun(CourseListSuccessHandler(this@CourseListHttpRequest, data))
    }

}
