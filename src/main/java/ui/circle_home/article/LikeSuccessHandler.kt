/*
 * Completes a successful like. It closes loading, flips isLike, stores the returned count, writes
 * the detail back into the view model's list and refreshes that row.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda
import model.CircleDetail

internal class LikeSuccessHandler(
        private val outer: ArticleItemChildClickListener,
        val detail: CircleDetail,
        val position: Int
    ) : Lambda<Unit>(1), (String) -> Unit {
      override fun invoke(p1: String) {
        onLikeResult(p1)
      }

      fun onLikeResult(likesNum: String) {
        outer.fragment.closeLoading()
        // Toggle the like state
        if (detail.isLike == null || detail.isLike != 1) {
          detail.isLike = 1
        } else {
          detail.isLike = 0
        }
        // The count is taken as the string returned by the like call, not computed here.
        detail.likesNum = likesNum
        outer.fragment.isNotifyItemChanged = true
        outer.fragment.mViewModel.dataLiveData.setValueProperty(ArticleFlowSetAction(this))
        outer.adapter.notifyItemChanged(position)
      }
    }
