/*
 * Load-more listener for the adapter: when the list asks for more rows, it calls
 * mViewModel.loadData.
 */
package ui.schoole_special_list.school

import com.chad.library.adapter.base.BaseQuickAdapter
import model.SchoolDetail

internal class SchoolLoadMoreListener(
    private val schools: MutableList<SchoolDetail>,
    private val fragment: SchoolFragment
) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.mViewModel.loadData()
    }
}
