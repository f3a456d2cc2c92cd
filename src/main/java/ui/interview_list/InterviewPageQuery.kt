/*
 * Sets up an interview-list query by attaching a success handler that receives this object and the
 * query, so the view model, page number and three callbacks travel with the request.
 */
package ui.interview_list

import http.api.QueryData
import model.InterviewResp

internal class InterviewPageQuery(
    val viewModel: InterviewItemViewModel,
    val page:Int,
    val successCallback:(Boolean)->Unit,
    val completeCallback:()->Unit,
    val failCallback:(String)->Unit
)  : (QueryData<InterviewResp>)->Unit {

    override fun invoke(query: QueryData<InterviewResp>) {
        query.setOnSuccessFun(SuccessHandler(this, query))
    }
}
