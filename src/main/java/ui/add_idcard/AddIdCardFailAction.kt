/*
 * Handles a failed ID card save by dismissing the activity's loading dialog and toasting the error
 * message.
 */
package ui.add_idcard

import util.toast

class AddIdCardFailAction(private val activity: AddIdCardActivity) : ( String ) -> Unit {
    override fun invoke(error: String) {
        handleError(error)
    }

    private fun handleError(error: String) {
        activity.loadingDialog.dismiss()
        toast(error)
    }
}
