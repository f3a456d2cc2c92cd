/*
 * On pull-to-refresh, it resets the view model to page 1 and clears its invalid-job tracking.
 */
package ui.employment_collect.job

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class RefreshListener(val fragment: JobFragment): OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.jobViewModel.refresh()
    }
}
