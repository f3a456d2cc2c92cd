/*
 * Pull-to-refresh handler that posts a study-page refresh event for listeners on the event bus.
 */
package ui.study_center

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import contants.Constants

import eventbus.EventBusUtil

import model.Event

import user.HyUserUtil

object RefreshListener : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // A logged-out user's pull posts no event.
        if (HyUserUtil.get().isLogin()) {
            EventBusUtil.sendEvent(Event(Constants.EventCode.REFRESH_STUDY_PAGE_DATA))
        }
    }
}
