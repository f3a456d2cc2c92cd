/*
 * Reacts to a new comment list by redrawing the whole adapter, then shows the empty view when the
 * list has no entries.
 */
package ui.single_vote

import model.CircleCommentList

internal class CommentListObserver(
    private val activity: SingleVoteActivity
) : (List<CircleCommentList>) -> Unit {
    override fun invoke(voteCommentList: List<CircleCommentList>) {
        // The adapter is nullable, so the redraw is skipped while it is unset, but the empty check
        // below still runs.
        activity.adapter?.notifyDataSetChanged()
        if (voteCommentList.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
