/*
 * After a vote succeeds, closes the loading dialog, hides the vote button, marks the activity as
 * voted and changed, and syncs the options adapter. It then refreshes the screen from the returned
 * data.
 */
package ui.multiple_vote

import android.view.View
import android.widget.TextView
import com.briteria.main.R
import model.VoteDataList

// 投票成功回调 lambda
class VoteSuccessObserver(private val activity: MultipleVoteActivity) : (VoteDataList) -> Unit {

    override fun invoke(it: VoteDataList) = onVoteSuccess(it)

    private fun onVoteSuccess(it: VoteDataList) {
        activity.closeLoading()
        activity.findViewById<TextView>(R.id.tvVote).visibility = View.GONE
        activity.mIsVoted = true
        activity.mIsChangeVoteState = true
        // This must run after mIsVoted is set, so the adapter copies the new value.
        activity.optionsAdapter?.mIsVoted = activity.mIsVoted
        activity.getInfoSucFun(it)
    }
}
