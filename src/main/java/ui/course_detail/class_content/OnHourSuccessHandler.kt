/*
 * Runs the caller's success callback first and then writes the list into dataLiveData through
 * ReplaceCourseHoursAction. The response object is not used.
 */
package ui.course_detail.class_content

import http.api.BaseResponse
import model.CourseHour

internal class OnHourSuccessHandler(
    private val owner: HourQueryBuilder) : (MutableList<CourseHour>?, BaseResponse<MutableList<CourseHour>>) -> Unit {
    override fun invoke(it: MutableList<CourseHour>?, p2: BaseResponse<MutableList<CourseHour>>) {
        owner.onSuccess(it) // User callback.
        owner.viewModel.dataLiveData.setValueProperty(ReplaceCourseHoursAction(it))
    }
}
