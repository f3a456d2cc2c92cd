/*
 * On a vote result, closes loading, hands the data to getInfoSucFun, and only then sets mIsVoted
 * to true.
 */
package ui.single_vote

import model.VoteDataList

internal class VoteResultHandler(
    private val activity: SingleVoteActivity
) : (VoteDataList) -> Unit {
    override fun invoke(voteFlow: VoteDataList) {
        activity.closeLoading()
        activity.getInfoSucFun(voteFlow)
        // The flag is set after getInfoSucFun returns, so that call still sees the earlier value.
        activity.mIsVoted = true
    }
}
