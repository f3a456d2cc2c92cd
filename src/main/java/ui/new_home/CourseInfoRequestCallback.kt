/*
 * Configures a course-info query by attaching a success handler that holds this object, plus the
 * shared failure handler. The view model and the callback stay public so the success handler can
 * reach them through its parent reference.
 */
package ui.new_home

import http.api.QueryData
import model.TopCourseResponse

internal class CourseInfoRequestCallback(
    val viewModel: NewHomeViewModel,
    val callback: (TopCourseResponse) -> Unit
) : (
    QueryData<TopCourseResponse>
) -> Unit {
    override fun invoke(queryData: QueryData<TopCourseResponse>) = configure(queryData)

    fun configure(queryData: QueryData<TopCourseResponse>) {
        queryData.setOnSuccessFun(CourseInfoSuccessHandler(this))
        queryData.setOnFailFun(CourseInfoFailHandler)
    }
}
