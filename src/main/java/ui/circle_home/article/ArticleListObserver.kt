/*
 * Reacts to each new article list by refreshing the fragment's adapter, starting ad loading for ad
 * slots not yet loaded and showing the empty view when the list has no items.
 */
package ui.circle_home.article

import model.CircleHomeBean

internal class ArticleListObserver(private val fragment: ArticleFragment) : (List<CircleHomeBean>) -> Unit {
    override fun invoke(p1: List<CircleHomeBean>) {
        onArticlesChanged(p1)
    }

    private fun onArticlesChanged(it: List<CircleHomeBean>) {
        val fragment = this.fragment
        // VoteResultHandler sets this flag before it redraws one row, so the full redraw is
        // skipped then.
        if (!fragment.isNotifyItemChanged) {
            fragment.adapter?.notifyDataSetChanged()
        }
        // Type 9 items are ad slots that still need loading
        it.forEachIndexed { index, circleHomeBean ->
            if (circleHomeBean.type == 9 && !circleHomeBean.isLoadAd) {
                fragment.initAd(index)
            }
        }
        if (it.isEmpty()) {
            fragment.setEmptyView()
        }
    }
}
