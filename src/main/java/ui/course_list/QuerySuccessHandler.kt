/*
 * Handles a successful search reply by merging its courses into the view model's list and telling
 * the caller whether every course is now loaded.
 */
package ui.course_list

import http.api.BaseResponse
import model.OnLineCourse

internal class QuerySuccessHandler(val parent : QueryConfigurer) : (OnLineCourse?,BaseResponse<OnLineCourse>) -> Unit{
    override fun invoke(result: OnLineCourse?, response: BaseResponse<OnLineCourse>) {
        onSuccess(result,response)
    }

    private fun onSuccess(result: OnLineCourse?,response: BaseResponse<OnLineCourse>){
        val contentLivaData = parent.viewModel.contentLivaData
        contentLivaData.setValueProperty(CourseListAppender(this,result))
        // For example, with a total of 32 and pages of 15, the list reaches 32 only after the
        // third page, so that reply is the first to report true.
        val currentSize = contentLivaData.value?.size
        // All courses are loaded once the list holds the reported total
        val isComplete = currentSize == result?.total
        parent.successCallback(isComplete)
    }
}
