/*
 * Pull-to-refresh listener that asks the activity's view model to refresh and ignores the layout
 * argument.
 */
package ui.school_list

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshListener(private val activity: SchoolListActivity) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        activity.mViewModel.refresh()
    }
}
