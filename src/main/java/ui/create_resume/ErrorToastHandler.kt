/*
 * Toasts the received error text, then dismisses the activity's loading dialog.
 */
package ui.create_resume

import util.toast

class ErrorToastHandler(private val activity: CreateResumeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        toast(it)
        activity.loadingDialog.dismiss()
    }
}
