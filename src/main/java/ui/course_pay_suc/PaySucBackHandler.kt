/*
 * Toolbar back action: posts COURSE_PAY_SUC_FINISH_PAGE and then finishes the success activity,
 * just as the hardware back key does.
 */
package ui.course_pay_suc

import contants.Constants
import eventbus.EventBusUtil
import model.Event

internal class PaySucBackHandler(internal val activity: CoursePaySucActivity) : () -> Unit {
  override fun invoke() {
    EventBusUtil.sendEvent(Event(Constants.EventCode.COURSE_PAY_SUC_FINISH_PAGE))
    activity.finish()
  }
}
