/*
 * Applies a successful search response and reports whether every matching course is now loaded.
 */
package ui.home_search.course

import http.api.BaseResponse
import model.OnLineCourse

internal class SearchResponseHandler(val request: SearchRequestBuilder) :
    (OnLineCourse?, BaseResponse<OnLineCourse>) -> Unit {

    override fun invoke(course: OnLineCourse?, response: BaseResponse<OnLineCourse>) {
        // Clearing the flag lets the next load move on to a new page.
        request.viewModel.lastPageFailed = false
        request.viewModel.dataLiveData.setValueProperty(CourseListUpdate(this, course))
        // The result is complete when the list size equals the reported total, e.g. 30 of 30; a
        // null response gives false while a list exists.
        val isComplete = request.viewModel.dataLiveData.value?.size == course?.total
        request.onSuccess(isComplete)
    }
}
