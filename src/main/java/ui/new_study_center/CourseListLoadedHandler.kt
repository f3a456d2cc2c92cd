/*
 * Takes the loaded course list and hands beforeTestLiveData a CourseListUpdater built from it, so
 * the list reaches the view model's data.
 */
package ui.new_study_center

import http.api.BaseResponse
import model.CourseInfo

class CourseListLoadedHandler(val owner: CourseListRequestConfigurer) :
    (List<CourseInfo>?, BaseResponse<List<CourseInfo>>) -> Unit {
    override fun invoke(it: List<CourseInfo>?, response: BaseResponse<List<CourseInfo>>) {
        handleCourseList(it, response)
    }

    /**
     * The response object is not read; only the list, which may be null, is passed on.
     */
    fun handleCourseList(it: List<CourseInfo>?, response: BaseResponse<List<CourseInfo>>) {
        owner.viewModel.beforeTestLiveData.setValueProperty(CourseListUpdater(it))
    }
}
