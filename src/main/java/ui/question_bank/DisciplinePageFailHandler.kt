/*
 * On failure, passes the error text to the toast extension, then posts a
 * QUESTION_PAGE_IS_FINISH_REFRESH event. The code argument is ignored.
 */
package ui.question_bank

import contants.Constants
import eventbus.EventBusUtil
import model.Event
import util.toast

internal object DisciplinePageFailHandler : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        error.toast()
        EventBusUtil.sendEvent(Event(Constants.EventCode.QUESTION_PAGE_IS_FINISH_REFRESH))
    }
}
