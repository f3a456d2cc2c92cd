/*
 * Turns a pull-to-refresh gesture on the layout into a refresh call on the activity's view model.
 */
package ui.post_list

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshListener(private val activity: PostListActivity) :
    OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.mViewModel.refresh()
    }
}
