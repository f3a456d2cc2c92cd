/*
 * Carries the parameters and callbacks of one comment-list request. Its configureRequest sets a
 * CommentListResponseHandler as the success callback, and that handler's init sets the failure
 * callback. Both callbacks are therefore in place once configureRequest returns.
 */
package ui.circle_comment_detail

import http.api.QueryData

import model.CircleCommentListResp

internal class CommentListRequestConfigurer(val viewModel: CircleCommentDetailViewModel, val refresh: Boolean, val page: Int, val limit: Int, val onSuccess: (isComplete: Boolean) -> Unit, val onFail: (msg: String) -> Unit) {

    fun configureRequest(queryData: QueryData<CircleCommentListResp>) {
        queryData.onSuccessFun = CommentListResponseHandler(this@CommentListRequestConfigurer, queryData)::handleResponse
    }

}
