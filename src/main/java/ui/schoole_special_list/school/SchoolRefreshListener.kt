/*
 * Pull-to-refresh listener that calls mViewModel.refresh and takes no other action on the layout.
 */
package ui.schoole_special_list.school

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class SchoolRefreshListener(
        private val fragment: SchoolFragment
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.mViewModel.refresh()
    }
}
