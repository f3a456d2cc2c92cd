/*
 * Shows the vote button only while the user has not voted and at least one option is selected,
 * then redraws the options list.
 */
package ui.multiple_vote

import android.view.View
import android.widget.TextView
import com.briteria.main.R
import model.ChoiceVoList

// 投票按钮状态观察者函数
class VoteButtonObserver(private val activity: MultipleVoteActivity) : (List<ChoiceVoList>) -> Unit {

    override fun invoke(list: List<ChoiceVoList>) = updateVoteButton(list)

    private fun updateVoteButton(list: List<ChoiceVoList>) {
        if (activity.mIsVoted) {
            activity.findViewById<TextView>(R.id.tvVote).visibility = View.GONE
        } else {
            var isShowVoteBtn = false
            // Selected means isSelect equals 1. For example, options with isSelect 0, null and 1
            // still show the button.
            for (item in list) {
                if (item.isSelect != null && item.isSelect == 1) {
                    isShowVoteBtn = true
                }
            }

            if (isShowVoteBtn) {
                activity.findViewById<TextView>(R.id.tvVote).visibility = View.VISIBLE
            } else {
                activity.findViewById<TextView>(R.id.tvVote).visibility = View.GONE
            }
        }
        // Runs after both branches, so the options adapter redraws on every list change.
        activity.optionsAdapter?.notifyDataSetChanged()
    }
}
