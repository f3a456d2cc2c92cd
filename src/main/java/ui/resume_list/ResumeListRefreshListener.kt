/*
 * On pull-to-refresh, asks the view model to reload the resume list, passing a callback that ends
 * the refresh.
 */
package ui.resume_list

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ResumeListRefreshListener(private val activity: ResumeListActivity) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        activity.resumeListViewModel.getResumeList(ResumeListRefreshRef(activity))
    }
}
