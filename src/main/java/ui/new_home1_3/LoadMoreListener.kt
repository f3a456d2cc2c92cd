/*
 * When the adapter asks for more rows, it asks the fragment's view model to load data again. It
 * keeps no paging state of its own.
 */
package ui.new_home1_3

import com.chad.library.adapter.base.BaseQuickAdapter
import model.NewHomeListInfo

internal class LoadMoreListener(
    private val items: List<NewHomeListInfo>,
    private val fragment: NewHomeFragment1_3
) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.mViewModel.loadData()
    }
}
