/*
 * Pull-to-refresh calls the view model's refresh, which sets the page value through
 * FirstPageNumber.
 */
package ui.course_list

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class RefreshListener(val activity: CourseListActivity) : OnRefreshListener{
    override fun onRefresh(it: RefreshLayout) {
        activity.mViewModel.refresh()
    }
}
