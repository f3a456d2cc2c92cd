/*
 * On a pull-to-refresh from the refresh layout, calls the view model's refresh and ignores the
 * layout.
 */
package ui.major_list_1

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MajorListRefreshListener(val activity: MajorListActivity1) : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        activity.mViewModel.refresh()
    }
}
