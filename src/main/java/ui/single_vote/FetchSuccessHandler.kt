/*
 * Handles a successful comment-page fetch. It publishes the total count, then merges the new page
 * into the comments already held in the view model. Creating it also registers FetchFailureHandler
 * on the same query, so ListQueryConfig needs only this one call to wire both outcomes.
 */
package ui.single_vote

import http.api.BaseResponse
import http.api.QueryData

import model.CircleCommentList
import model.CircleCommentListResp

internal class FetchSuccessHandler(
    val parent: ListQueryConfig,
    private val query: QueryData<CircleCommentListResp>
) : (CircleCommentListResp?, BaseResponse<CircleCommentListResp>) -> Unit {
    init {
        query.setOnFailFun(FetchFailureHandler(this))
    }

    override fun invoke(
        circleCommentListResp: CircleCommentListResp?,
        response: BaseResponse<CircleCommentListResp>
    ) {
        parent.viewModel.totalLiveData.setValue(
            TotalCountLambda(circleCommentListResp))

        val temp = ArrayList<CircleCommentList>()
        val dataList: List<CircleCommentList> =
            parent.viewModel.dataLiveData.value ?: ArrayList()
        temp.addAll(dataList)
        if (parent.reset) {
            val removeList = ArrayList<CircleCommentList>()
            // On reset, collects everything from the start of the requested page onward for
            // removal. For example, page 3 with pageSize 10 keeps indexes 0 to 19 and removes
            // index 20 to the end.
            for (i in (parent.page - 1)*parent.pageSize until temp.size) {
                removeList.add(temp[i])
            }
            temp.removeAll(removeList)
        }
        val records: List<CircleCommentList> = circleCommentListResp?.records
            ?: ArrayList()
        temp.addAll(records)
        parent.viewModel.dataLiveData.setValueProperty(RecordsUpdater(
            this,
            temp,
            circleCommentListResp
        )
        )
    }
}
