/*
 * Callback that ends the pull-to-refresh animation on the fragment's refresh layout, but only
 * while a refresh is running.
 */
package ui.new_home2_1

import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 完成刷新动作
 */
internal class FinishRefreshAction(private val fragment: NewHomeFragment2_1) : () -> Unit {

    override fun invoke() {
        // Needs the fragment's view to exist, because view!! throws otherwise; the isRefreshing
        // check means finishRefresh only runs for an active refresh.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
            fragment.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
    }
}
