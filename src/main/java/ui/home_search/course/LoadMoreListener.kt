/*
 * Answers the adapter's load-more request by asking the view model for the next page.
 */
package ui.home_search.course

import com.chad.library.adapter.base.BaseQuickAdapter

internal class LoadMoreListener(private val fragment: CourseFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() = fragment.courseViewModel.loadData()
}
