/*
 * On each new home list, shows the no-data view if the list is empty, then refreshes the adapter
 * if one is present.
 */
package ui.native_home

import model.HomeListInfo

internal class HomeListObserver(
    private val activity: NativeHomeActivity,
) : ((List<HomeListInfo>) -> Unit) {
    override fun invoke(list: List<HomeListInfo>) {
        if (list.isEmpty()) {
            activity.noDataView()
        }
        activity.homeAdapter?.notifyDataSetChanged()
    }
}
