/*
 * Asks the fragment's view model to load more data once the scroll view has reached its bottom.
 */
package ui.new_home

import androidx.core.widget.NestedScrollView

internal class ScrollLoadMoreListener(private val fragment: NewHomeFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val childHeight = v?.getChildAt(0)?.measuredHeight ?: 0
        val parentHeight = v?.measuredHeight ?: 0
        // The bottom is where scrollY equals the child's height minus the view's own height, for
        // example 2000 − 800 = 1200; only that exact value triggers a load.
        if (scrollY == childHeight - parentHeight) {
            fragment.mViewModel.loadData()
        }
    }
}
