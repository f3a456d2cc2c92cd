/*
 * On pull-to-refresh, asks the view model to reload the index banner, passing the layout's
 * finishRefresh and the activity's loadNoNetView as callbacks.
 */
package ui.native_home

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class BannerRefreshListener(
    private val activity: NativeHomeActivity,
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.mViewModel.getIndexBanner(refreshLayout::finishRefresh, activity::loadNoNetView)
    }
}
