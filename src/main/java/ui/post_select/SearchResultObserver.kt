/*
 * After a search, refreshes the search adapter and shows the empty view only when there are no
 * results.
 */
package ui.post_select

import model.JobCateTree

class SearchResultObserver(private val activity: PostSelectActivity) : (List<JobCateTree>) -> Unit {

    override fun invoke(results: List<JobCateTree>) {
        onSearchResultsChanged(results)
    }

    private fun onSearchResultsChanged(results: List<JobCateTree>) {
        activity.searchAdapter?.notifyDataSetChanged()
        // Non-empty results make no call to setEmptyView.
        if (results.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
