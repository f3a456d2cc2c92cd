/*
 * After a successful save, dismisses the loading dialog, posts an ADD_ID_CARD_SUC event through
 * EventBusUtil, and then finishes the activity.
 */
package ui.add_idcard

import contants.Constants
import eventbus.EventBusUtil
import model.Event

class AddIdCardSuccessAction(private val activity: AddIdCardActivity) : ( ) -> Unit {
    override fun invoke() {
        onSuccess()
    }

    private fun onSuccess() {
        activity.loadingDialog.dismiss()
        EventBusUtil.sendEvent(Event(Constants.EventCode.ADD_ID_CARD_SUC))
        activity.finish()
    }
}
