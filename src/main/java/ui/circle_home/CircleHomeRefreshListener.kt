/*
 * Turns a pull-to-refresh gesture on the refresh layout into a call to the fragment's refreshData.
 */
package ui.circle_home

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class CircleHomeRefreshListener(private val fragment: CircleHomeFragment) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refreshData()
    }


}
