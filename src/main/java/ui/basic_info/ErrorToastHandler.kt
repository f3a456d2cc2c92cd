/*
 * Dismisses the activity's loading dialog, then shows the error message as a toast.
 */
package ui.basic_info

import util.toast

internal class ErrorToastHandler(private val activity: BasicInfoActivity) : (String) -> Unit {
    override fun invoke(msg: String) {
        activity.loadingDialog.dismiss()
        toast(msg)
    }
}
