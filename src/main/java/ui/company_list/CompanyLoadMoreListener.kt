/*
 * Requests the next page when the adapter asks to load more, by advancing the view model's page.
 */
package ui.company_list

import com.chad.library.adapter.base.BaseQuickAdapter
import model.EmploymentCompanyList

/**
 * 滑动加载更多
 */
class CompanyLoadMoreListener(
    items: List<EmploymentCompanyList>,
    private val activity: CompanyListActivity
) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.mViewModel.loadData()
    }
}
