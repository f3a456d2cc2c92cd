/*
 * Completes a successful vote for the row at position. It closes loading, raises
 * isNotifyItemChanged, hands the returned vote data to the view model's list through
 * VoteFlowSetAction and refreshes the row.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda
import model.VoteDataList

internal class VoteSuccessHandler(
      val fragment: ArticleFragment,
      val position: Int
    ) : Lambda<Unit>(1), (VoteDataList) -> Unit {
      override fun invoke(p1: VoteDataList) {
        onVoteResult(p1)
      }

      fun onVoteResult(voteFlow: VoteDataList) {
        fragment.closeLoading()
        fragment.isNotifyItemChanged = true
        fragment.mViewModel.dataLiveData.setValueProperty(VoteFlowSetAction(this, voteFlow))
        // The fragment's adapter is nullable here, so a null adapter skips the refresh.
        fragment.adapter?.notifyItemChanged(position)
      }
    }
