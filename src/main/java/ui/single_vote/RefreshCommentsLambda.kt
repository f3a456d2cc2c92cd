/*
 * Callback whose Int argument is ignored; it reloads this vote's comments with false, where
 * CommentCountHandler passes true, and does not close loading.
 */
package ui.single_vote

internal class RefreshCommentsLambda(
    private val activity: SingleVoteActivity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        activity.mViewModel.getVoteComment(activity.mVoteId, false, activity::loadDataSuccess, activity::loadDataFail)
    }
}
