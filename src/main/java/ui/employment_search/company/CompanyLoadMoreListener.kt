/*
 * Asks the view model for the next page when the adapter reaches the end of the list.
 */
package ui.employment_search.company

import com.chad.library.adapter.base.BaseQuickAdapter

import model.EmploymentCompanyList

internal class CompanyLoadMoreListener(private val list: List<EmploymentCompanyList>, private val fragment: CompanyFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.companyViewModel.loadData()
    }
}
