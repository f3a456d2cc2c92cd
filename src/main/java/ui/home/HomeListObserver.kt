/*
 * Reacts to a new merged home list: an empty list shows the no-data view, and the adapter is
 * notified in either case.
 */
package ui.home

import model.HomeListInfo

/**
 * 处理首页聚合后的列表刷新。
 */
internal class HomeListObserver(
    private val fragment: HomeFragment,
) : (List<HomeListInfo>) -> Unit {
    override fun invoke(list: List<HomeListInfo>) {
        if (list.isEmpty()) {
            fragment.noDataView()
        }
        fragment.homeAdapter?.notifyDataSetChanged()
    }

}
