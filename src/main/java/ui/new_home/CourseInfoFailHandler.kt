/*
 * Failure handler for the course-info request: shows the error text as a toast, then posts
 * HOME_REFRESH_FINISH on the event bus, the same event the success handler sends, so either
 * outcome ends a refresh.
 */
package ui.new_home

import contants.Constants
import eventbus.EventBusUtil
import model.Event
import util.toast

internal object CourseInfoFailHandler : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) = handleError(error, code)

    fun handleError(error: String, code: Int) {
        toast(error)
        EventBusUtil.sendEvent(Event(Constants.EventCode.HOME_REFRESH_FINISH))
    }
}
