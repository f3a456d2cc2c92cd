/*
 * When the adapter requests the next page, asks the fragment's view model to load more data.
 */
package ui.employment_search.job

import com.chad.library.adapter.base.BaseQuickAdapter

class JobLoadMoreListener(
    private val items: List<Any>,
    private val fragment: JobFragment
) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.mViewModel.loadData()
    }
}
