/*
 * On pull-to-refresh, reloads the courses for the activity's sid and routes success, no-network
 * and completion back through the Refresh callback objects.
 */
package ui.registered_major

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class RefreshListener (private val activity: RegisteredMajorActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.mViewModel.getCourseBySid(activity.sid,
            RefreshInfoRef(activity), RefreshNoNetRef(activity),
            RefreshDoneRef(activity))

    }
}
