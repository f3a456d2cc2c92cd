/*
 * Handles a comment-count string without using its value: it closes loading, then reloads this
 * vote's comments through the view model, passing true and the activity's success and failure
 * handlers.
 */
package ui.single_vote

internal class CommentCountHandler(
    private val activity: SingleVoteActivity
) : (String) -> Unit {
    override fun invoke(commentNum: String) {
        activity.closeLoading()
        activity.mViewModel.getVoteComment(
            activity.mVoteId,
            true,
            activity::loadDataSuccess,
            activity::loadDataFail
        )
    }
}
