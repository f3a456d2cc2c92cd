/*
 * Pull-to-refresh handler that posts an event asking for the study page data to be reloaded.
 */
package ui.new_study_center

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import contants.Constants
import eventbus.EventBusUtil
import model.Event
import user.HyUserUtil

object RefreshListener : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        // If no user is logged in, the pull posts no event.
        if(HyUserUtil.get().isLogin()) {
            EventBusUtil.sendEvent(Event(Constants.EventCode.REFRESH_STUDY_PAGE_DATA))
        }
    }

}
