/*
 * Closes the loading dialog and toasts the message, doing the same steps as ErrorToastHandler.
 */
package ui.basic_info

import util.toast

internal class SaveErrorHandler(private val activity: BasicInfoActivity) : (String) -> Unit {
    override fun invoke(msg: String) {
        activity.loadingDialog.dismiss()
        toast(msg)
    }
}
