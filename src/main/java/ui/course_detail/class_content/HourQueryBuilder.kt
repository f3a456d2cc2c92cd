/*
 * Sets up a class-hour QueryData by attaching success and fail handlers that keep this builder.
 * Through it they reach the view model and both caller callbacks.
 */
package ui.course_detail.class_content

import http.api.QueryData
import model.CourseHour

internal class HourQueryBuilder(
    val viewModel: ClassContentViewModel,
    val onSuccess: (MutableList<CourseHour>?) -> Unit,
    val onFail: (String) -> Unit) :
    (QueryData<MutableList<CourseHour>>) -> Unit {
    override fun invoke(p: QueryData<MutableList<CourseHour>>) {
        val thisHttp = p
        thisHttp.setOnSuccessFun(OnHourSuccessHandler(owner = this))
        thisHttp.setOnFailFun(OnHourFailHandler(owner = this))
    }
}
