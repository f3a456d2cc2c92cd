/*
 * Function object that opens the activity's comment dialog for the given comment id.
 */
package ui.single_vote

import model.CircleCommentList

internal class ShowCommentDialogAction(
    private val dataList: List<CircleCommentList>,
    private val activity: SingleVoteActivity,
) : (Int) -> Unit {

    override fun invoke(commentId: Int) {
        activity.showCommentDialog(commentId)
    }
}
