/*
 * Closes the pull-to-refresh header of the layout it was built with when invoked.
 */
package ui.home

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 结束首页下拉刷新头部。
 */
internal class HomeFinishRefreshAction(
    private val layout: RefreshLayout,
) : () -> Unit {
    override fun invoke() {
        layout.finishRefresh()
    }

}
