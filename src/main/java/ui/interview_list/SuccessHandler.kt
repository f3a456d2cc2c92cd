/*
 * Handles the result of one page request for an InterviewPageQuery: a failure reports the error
 * and ends the refresh, and a success merges the page into the ViewModel's list.
 */
package ui.interview_list

import http.api.BaseResponse
import http.api.QueryData
import model.InterviewResp

internal class SuccessHandler(
    private val parent: InterviewPageQuery,
    private val queryData: QueryData<InterviewResp>
) : (InterviewResp?, BaseResponse<InterviewResp>) -> Unit {
    init {
        queryData.setOnFailFun { toastStr, httpCode ->
            parent.failCallback.invoke(toastStr)
            parent.completeCallback.invoke()
        }
    }

    override fun invoke(
        interviewResp: InterviewResp?,
        response: BaseResponse<InterviewResp>
    ) {
        parent.viewModel.dataLiveData.setValueProperty {
            // Page 1 clears the old rows so that a refresh replaces the list.
            if (parent.page == 1) {
                it.clear()
            }
            it.addAll(interviewResp?.data ?: mutableListOf())
            // With total 20, page 1 gives 15 rows, which is not complete; page 2 adds 5, making
            // 20, which is complete.
            val isComplete: Boolean = parent.viewModel.dataLiveData.value?.size == interviewResp?.total
            parent.successCallback.invoke(isComplete)
            parent.completeCallback.invoke()
        }
    }
}
