/*
 * Each pull-down gesture on the SmartRefreshLayout triggers the fragment's refreshData call.
 */
package ui.new_home2_3

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshListener(private val fragment: NewHomeFragment2_3) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refreshData()
    }
}
