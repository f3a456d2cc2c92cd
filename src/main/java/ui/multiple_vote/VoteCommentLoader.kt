/*
 * Requests the vote's comments through the view model, sending the result to the activity's
 * loadDataSuccess or loadDataFail.
 */
package ui.multiple_vote

// 评论加载 lambda
class VoteCommentLoader(private val activity: MultipleVoteActivity) : (Int) -> Unit {

    override fun invoke(it: Int) = loadVoteComments(it)

    private fun loadVoteComments(it: Int) {
        activity.mViewModel.getVoteComment(
            activity.mVoteId,
            false,
            activity::loadDataSuccess,
            activity::loadDataFail
        )
    }

}
