/*
 * Ends the pull-to-refresh animation on the fragment's refreshLayout.
 */
package ui.new_home2_3

import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FinishRefreshAction(private val fragment: NewHomeFragment2_3) : () -> Unit {

    override fun invoke() {
        // The animation is finished only while a refresh is in progress, and the fragment's view
        // must exist here.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
            fragment.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
    }
}
