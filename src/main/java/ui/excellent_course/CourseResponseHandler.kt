/*
 * Passes a response's course list, which may be null, to dealCourseInfo and ignores the wrapper
 * response; null data only ends the refresh.
 */
package ui.excellent_course

import http.api.BaseResponse

import model.ExcellentCourse

internal class CourseResponseHandler(private val owner: CourseListCallback) : (List<ExcellentCourse>?, BaseResponse<List<ExcellentCourse>>) -> Unit {
    override fun invoke(data: List<ExcellentCourse>?, response: BaseResponse<List<ExcellentCourse>>) {
        owner.viewModel.dealCourseInfo(data)
    }
}
