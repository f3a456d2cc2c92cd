/*
 * Redraws the comment adapter whenever the observed comment list changes, and shows the empty view
 * when the list has no items.
 */
package ui.multiple_vote

import model.CircleCommentList

// 评论列表观察者
class CommentListObserver(private val activity: MultipleVoteActivity) : (List<CircleCommentList>) -> Unit {

    override fun invoke(list: List<CircleCommentList>) = updateCommentList(list)

    private fun updateCommentList(list: List<CircleCommentList>) {
        activity.adapter?.notifyDataSetChanged()

        // The empty view is only set here and is never cleared.
        if (list.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
