/*
 * On each pull-to-refresh, reloads the banners and passes a callback that ends the refresh when
 * the load finishes.
 */
package ui.job_training

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class RefreshListener(private val activity: JobTrainingActivity) :
    OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        activity.mViewModel.getIndexInfo(RefreshLayoutReference(activity))
    }
}
