/*
 * Handles a finished vote for one list position. It closes loading, stores the vote data in that
 * item of the live list and redraws only that row.
 */
package ui.circle_home.article

import model.VoteDataList

internal class VoteResultHandler(private val fragment: ArticleFragment, private val position: Int) : (VoteDataList) -> Unit {
    override fun invoke(it: VoteDataList) {
        onVoteResult(it)
    }

    private fun onVoteResult(voteFlow: VoteDataList) {
        fragment.closeLoading()
        // Set before the live data changes, so ArticleListObserver skips notifyDataSetChanged and
        // only notifyItemChanged below redraws.
        fragment.isNotifyItemChanged = true
        fragment.mViewModel.dataLiveData.setValueProperty {
            it[position].voteFlowVo = voteFlow
        }
        fragment.adapter?.notifyItemChanged(position)
    }

}
