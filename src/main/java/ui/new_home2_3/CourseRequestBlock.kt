/*
 * Sets up the course-list query: its success callback feeds the free and online course lists to
 * the two stored functions, while a failure only shows a toast through the shared
 * ToastFailCallback object.
 */
package ui.new_home2_3

import http.api.QueryData
import model.TopCourse
import model.TopCourseResponse

/**
 * 课程数据获取请求回调处理
 */
class CourseRequestBlock(
    internal val onFreeCourse: (List<TopCourse>) -> Unit,
    internal val onOnlineCourse: (List<TopCourse>) -> Unit
) : (QueryData<TopCourseResponse>) -> Unit {

    override fun invoke(query: QueryData<TopCourseResponse>) {
        bindCallbacks(query)
    }

    private fun bindCallbacks(query: QueryData<TopCourseResponse>) {
        query.onSuccessFun = CourseSuccessCallback(this)
        query.onFailFun = ToastFailCallback
    }
}
