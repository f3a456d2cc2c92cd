/*
 * Course list success callback: merges the page into the view model's list, then reports whether
 * everything has loaded and calls onFinish.
 */
package ui.staff_training

import http.api.BaseResponse

import model.OnLineCourse

class OnLineCourseSuccessHandler(
    internal val parent: OnLineCourseRequestConfigurer
) : (OnLineCourse?, BaseResponse<OnLineCourse>) -> Unit {

    override fun invoke(
        course: OnLineCourse?,
        response: BaseResponse<OnLineCourse>
    ) {
        onCourseListSuccess(course, response)
    }

    private fun onCourseListSuccess(
        course: OnLineCourse?,
        response: BaseResponse<OnLineCourse>
    ) {
        // The list is updated first, so the size read below can include this page.
        parent.viewModel.dataLiveData.setValueProperty(
            CourseListAppender(this, course)
        )

        val currentSize = parent.viewModel.dataLiveData.value?.size
        val totalItems = course?.total

        // For example, adding a second page of 10 to 10 items gives a size of 20, which is
        // complete against a total of 20 and incomplete against 35.
        val isComplete = (currentSize == totalItems)

        parent.onComplete(isComplete)
        parent.onFinish()
    }
}
