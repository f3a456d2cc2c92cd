/*
 * Applies a merged comment list to the live list and tells the caller whether every comment has
 * been loaded.
 */
package ui.circle_comment_detail

import model.CircleCommentList
import model.CircleCommentListResp

internal class CommentListUpdater(private val owner: CommentListResponseHandler, private val list: List<CircleCommentList>, private val response: CircleCommentListResp?) {

    fun updateList(target: MutableList<CircleCommentList>) {
        // For the first page the target is cleared first, so it ends up holding only the merged
        // list.
        if (owner.owner.page == 1) {
            target.clear()
        }
        target.addAll(list)
        // Completion means the live list size equals the server total. For example, 30 items with
        // a total of 30 gives true.
        val isComplete = owner.owner.viewModel.dataLiveData.value?.size == response?.total
        owner.owner.onSuccess(isComplete)
    }

}
