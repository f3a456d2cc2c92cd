/*
 * Failure callback for the plan query: it shows the error text as a toast and posts the event that
 * ends the study page refresh.
 */
package ui.new_study_center

import contants.Constants
import eventbus.EventBusUtil
import model.Event
import util.toast

object PlanLoadErrorCallback : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onPlanLoadError(error, code)
    }

    /**
     * The numeric error code is ignored.
     */
    private fun onPlanLoadError(error: String, code: Int) {
        toast(error)
        EventBusUtil.sendEvent(Event(Constants.EventCode.STUDY_PAGE_IS_FINISH_REFRESH))
    }
}
