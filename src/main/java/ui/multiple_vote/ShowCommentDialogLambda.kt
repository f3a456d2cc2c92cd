/*
 * Passes a comment id to the activity's showCommentDialog, so the call can be handed around as a
 * function value.
 */
package ui.multiple_vote

import model.CircleCommentList

// 显示评论弹窗 lambda
class ShowCommentDialogLambda(
    private val comments: List<CircleCommentList>,
    private val activity: MultipleVoteActivity
) : (Int) -> Unit {

    override fun invoke(it: Int) = onCommentClick(it)

    private fun onCommentClick(it: Int) {
        activity.showCommentDialog(it)
    }
}
