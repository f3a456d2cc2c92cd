/*
 * Callback that ends the refresh of the fragment's SmartRefreshLayout, looking up the layout by id
 * on each call.
 */
package ui.circle_home

import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class FinishRefreshAction(private val fragment: CircleHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

}
