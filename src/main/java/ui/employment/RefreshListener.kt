/*
 * Forwards a pull-to-refresh gesture from the refresh layout to the fragment's refreshData.
 */
package ui.employment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class RefreshListener(val fragment: EmploymentFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refreshData()
    }
}
