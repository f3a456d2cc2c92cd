/*
 * Merges a page of comments into the existing list and hands the result to CommentListUpdater
 * through setValueProperty. That updater reports completion back to the caller.
 */
package ui.circle_comment_detail

import http.api.BaseResponse
import http.api.QueryData

import model.CircleCommentList
import model.CircleCommentListResp

internal class CommentListResponseHandler(val owner: CommentListRequestConfigurer, private val data: QueryData<CircleCommentListResp>) {

    init {
        data.onFailFun = CommentListFailHandler(this@CommentListResponseHandler)::onListFail
    }

    /**
     * Works on a copy of the current list, so the live value is not modified until
     * setValueProperty runs.
     */
    fun handleResponse(circleCommentListResp: CircleCommentListResp?, response: BaseResponse<CircleCommentListResp>) {
        val temp = ArrayList<CircleCommentList>()
        val originList = owner.viewModel.dataLiveData.value ?: ArrayList()
        temp.addAll(originList)
        // On refresh, items from index (page - 1) * limit onward are dropped so the re-fetched
        // page replaces them. For page 3 and limit 15, indices 30 to the end are removed. If the
        // list is shorter than 30, nothing is removed.
        if (owner.refresh) {
            val removeList = ArrayList<CircleCommentList>()
            for (i in ((owner.page - 1) * owner.limit) until temp.size) {
                removeList.add(temp[i])
            }
            temp.removeAll(removeList)
        }
        // A null response or null records adds nothing.
        val list = circleCommentListResp?.records ?: ArrayList()
        temp.addAll(list)
        owner.viewModel.dataLiveData.setValueProperty(CommentListUpdater(this, temp, circleCommentListResp)::updateList)
        data.onFailFun = CommentListFailHandler(this@CommentListResponseHandler)::onListFail
    }

}
