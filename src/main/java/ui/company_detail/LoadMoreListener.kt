/*
 * When the adapter asks for more rows, this raises the ViewModel's page number, and
 * PageChangeObserver handles that change by fetching the page.
 */
package ui.company_detail

import com.chad.library.adapter.base.BaseQuickAdapter

import model.JobDetail

internal class LoadMoreListener(private val jobs: List<JobDetail>, private val activity: CompanyDetailActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.mViewModel.loadData()
    }
}
