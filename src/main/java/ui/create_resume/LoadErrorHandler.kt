/*
 * Dismisses the loading dialog first, then toasts the received error text.
 */
package ui.create_resume

import util.toast

class LoadErrorHandler(private val activity: CreateResumeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.loadingDialog.dismiss()
        toast(it)
    }
}
