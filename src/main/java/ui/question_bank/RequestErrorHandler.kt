/*
 * Shared request-failure callback that toasts the error text and posts the
 * QUESTION_PAGE_IS_FINISH_REFRESH event; the numeric code is not used.
 */
package ui.question_bank

import contants.Constants
import eventbus.EventBusUtil
import model.Event
import util.toast

// 请求错误处理
internal object RequestErrorHandler : (String, Int) -> Unit {

    override fun invoke(p1: String, p2: Int) {
        onRequestFailed(p1, p2)
    }


    private fun onRequestFailed(error: String, code: Int) {
        error.toast()
        EventBusUtil.sendEvent(Event(Constants.EventCode.QUESTION_PAGE_IS_FINISH_REFRESH))
    }
}
