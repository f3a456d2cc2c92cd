/*
 * Shows a failed home-page request's message as a toast, then posts an event that ends the
 * question page's refresh.
 */
package ui.question_bank

import contants.Constants
import eventbus.EventBusUtil
import model.Event
import util.toast

object HomePageErrorCallback {
    fun handleError(error: String, code: Int) {
        toast(error)
        EventBusUtil.sendEvent(Event(Constants.EventCode.QUESTION_PAGE_IS_FINISH_REFRESH))
    }
}
