/*
 * Completes a successful follow. It closes loading, marks the author as followed, writes the
 * detail back into the view model's list at position and refreshes that row, then shows a toast.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda
import model.CircleDetail
import util.toast

internal class AttentionSuccessHandler(
        private val outer: ArticleItemChildClickListener,
        val detail: CircleDetail?,
        val position: Int
    ) : Lambda<Unit>(0), () -> Unit {
      override fun invoke() {
        onAttentionSuccess()
      }

      fun onAttentionSuccess() {
        outer.fragment.closeLoading()
        // detail may be null, and then only the flag is skipped while the list edit and refresh
        // still run.
        detail?.isFollow = 1
        outer.fragment.isNotifyItemChanged = true
        outer.fragment.mViewModel.dataLiveData.setValueProperty(ArticleFlowUpdateAction(this))
        outer.adapter.notifyItemChanged(position)
        toast("关注成功")
      }
    }
