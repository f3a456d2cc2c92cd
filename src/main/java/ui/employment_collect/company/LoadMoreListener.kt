/*
 * Forwards the adapter's load-more request to the view model, whose loadData sets the next value
 * of pageLiveData.
 */
package ui.employment_collect.company

import com.chad.library.adapter.base.BaseQuickAdapter

import model.CollectCompanyListInfo

/**
 * load监听
 */
class LoadMoreListener(private val list: MutableList<CollectCompanyListInfo>, val fragment: CompanyFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.mViewModel.loadData()
    }
}
