/*
 * Forwards the adapter's load-more request to the view model's loadData call.
 */
package ui.home_more

import com.chad.library.adapter.base.BaseQuickAdapter
import model.SchoolInfo

class LoadMoreListener(
    private val list: MutableList<SchoolInfo>,
    private val activity: HomeMoreActivity
) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.mViewModel.loadData()
    }

}
