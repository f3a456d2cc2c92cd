/*
 * Pull-to-refresh listener that reloads the fragment's data by calling refreshData.
 */
package ui.new_home2_1

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 刷新监听器
 */
internal class RefreshListener(private val fragment: NewHomeFragment2_1) : OnRefreshListener {
    /**
     * The RefreshLayout argument is not used.
     */
    override fun onRefresh(it: RefreshLayout) {
        fragment.refreshData()
    }
}
