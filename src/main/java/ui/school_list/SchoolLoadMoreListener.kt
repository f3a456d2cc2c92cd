/*
 * Load-more listener that asks the activity's view model to load further data each time the
 * adapter requests it.
 */
package ui.school_list

import com.chad.library.adapter.base.BaseQuickAdapter
import model.SchoolDetail

class SchoolLoadMoreListener(
    private val schools: List<SchoolDetail>,
    private val activity: SchoolListActivity
) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.mViewModel.loadData()
    }
}
