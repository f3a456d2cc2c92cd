/*
 * Answers the list's load-more request by advancing the view model's page number by one.
 */
package ui.study_center

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreListener(val fragment: StudyCenterFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.mViewModel.loadData()
    }
}
