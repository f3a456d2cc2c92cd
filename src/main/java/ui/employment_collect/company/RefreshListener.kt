/*
 * Pull-to-refresh calls refresh on the view model, which resets pageLiveData and the
 * invalid-company title state.
 */
package ui.employment_collect.company

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 刷新监听
 */
class RefreshListener(private val fragment: CompanyFragment)  : OnRefreshListener{
    override fun onRefresh(it: RefreshLayout) {
        fragment.mViewModel.refresh()
    }
}
