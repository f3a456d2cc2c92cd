/*
 * Turns a pull-to-refresh gesture into a reload of the fragment's data through refreshData.
 */
package ui.new_home

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class FragmentRefreshListener(
    private val fragment: NewHomeFragment
) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refreshData()
    }
}
