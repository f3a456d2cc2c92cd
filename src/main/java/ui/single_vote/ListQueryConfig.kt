/*
 * Holds the paging settings and callbacks for one comment-list request. Applying it to a query
 * installs FetchSuccessHandler, whose constructor adds the failure handler as well.
 */
package ui.single_vote

import http.api.QueryData

import model.CircleCommentListResp

internal class ListQueryConfig(
    val viewModel: SingleVoteViewModel,
    val reset: Boolean,
    val page: Int,
    val pageSize: Int,
    val onComplete: (Boolean) -> Unit,
    val onError: (String) -> Unit
) : (QueryData<CircleCommentListResp>) -> Unit {
    override fun invoke(query: QueryData<CircleCommentListResp>) {
        query.setOnSuccessFun(
            FetchSuccessHandler(
                this,
                query
            )
        )
    }
}
