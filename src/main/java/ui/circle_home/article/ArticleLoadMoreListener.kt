/*
 * Answers the adapter's load-more request by clearing isNotifyItemChanged and asking the view
 * model for more data.
 */
package ui.circle_home.article

import com.chad.library.adapter.base.BaseQuickAdapter

internal class ArticleLoadMoreListener(
      val items: List<*>,
      val fragment: ArticleFragment
    ) : BaseQuickAdapter.RequestLoadMoreListener {
      override fun onLoadMoreRequested() {
        // The like, follow and vote handlers set this flag to true, and load-more resets it to
        // false first.
        fragment.isNotifyItemChanged = false
        fragment.mViewModel.loadData()
      }
    }
