/*
 * Passes each pull-to-refresh gesture to the refresh method of the activity's view model.
 */
package ui.mock_examination

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshListener(val activity: MockExaminationActivity) : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        activity.mViewModel.refresh()
    }
}
