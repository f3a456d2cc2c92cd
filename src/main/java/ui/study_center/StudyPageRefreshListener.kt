/*
 * On pull-to-refresh, posts a REFRESH_STUDY_PAGE_DATA event on the event bus, but only when a user
 * is logged in.
 */
package ui.study_center

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import contants.Constants
import eventbus.EventBusUtil
import model.Event
import user.HyUserUtil

object StudyPageRefreshListener : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        if (HyUserUtil.get().isLogin()) {
            EventBusUtil.sendEvent(Event(Constants.EventCode.REFRESH_STUDY_PAGE_DATA))
        }
    }
}
