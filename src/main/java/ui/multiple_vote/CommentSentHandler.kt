/*
 * Hides the loading indicator, then reloads the vote's comments through the activity's view model.
 */
package ui.multiple_vote

class CommentSentHandler(private val activity: MultipleVoteActivity) : (String) -> Unit {
    override fun invoke(commentNum: String) {
        with(activity) {
            closeLoading()
            mViewModel.getVoteComment(mVoteId, true, ::loadDataSuccess, ::loadDataFail)
        }
    }
}
