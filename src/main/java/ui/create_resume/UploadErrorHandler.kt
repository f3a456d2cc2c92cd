/*
 * Dismisses the loading dialog, then toasts the received upload error text.
 */
package ui.create_resume

import util.toast

class UploadErrorHandler(private val activity: CreateResumeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.loadingDialog.dismiss()
        toast(it)
    }
}
