/*
 * On pull-to-refresh, resets the view model to the first page so the list loads from the start.
 */
package ui.company_list

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 刷新监听
 */
class CompanyRefreshListener(private val activity: CompanyListActivity) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        activity.mViewModel.refresh()
    }
}
