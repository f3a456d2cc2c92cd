/*
 * Turns a pull-to-refresh gesture into a call to the fragment's refreshData; the refresh layout
 * argument is not used.
 */
package ui.new_home1_3

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class RefreshListener(
    private val fragment: NewHomeFragment1_3
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refreshData()
    }
}
