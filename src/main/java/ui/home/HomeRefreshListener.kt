/*
 * On pull-to-refresh, requests the home banner again with an action that finishes the refresh
 * header and one that calls the fragment's loadNoNetView.
 */
package ui.home

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 首页下拉刷新监听器。
 *
 * 下拉时重新请求首页 banner 数据，请求结束后结束刷新头部。
 */
internal class HomeRefreshListener(
    private val fragment: HomeFragment,
) : OnRefreshListener {
    override fun onRefresh(layout: RefreshLayout) {
        fragment.mViewModel.getIndexBanner(
            HomeFinishRefreshAction(layout),
            HomeRetryNoNetFunctionRef(fragment)
        )
    }
}
