package ui.circle_detail

import model.CircleCommentList

/** Refreshes the comment list and shows the empty view when there are no comments. */
internal class CommentsObserver(private val activity: CircleDetailActivity) : (MutableList<CircleCommentList>) -> Unit {
    override fun invoke(comments: MutableList<CircleCommentList>) = onCommentsChanged(comments)

    fun onCommentsChanged(comments: MutableList<CircleCommentList>) {
        // Redraws first on every change; the empty view is added only when no comments remain.
        activity.adapter?.notifyDataSetChanged()
        if (comments.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
