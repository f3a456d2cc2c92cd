/*
 * On a failed save, closes the activity's loading dialog and then shows the error message as a
 * toast.
 */
package ui.job_expect

import util.toast

internal class SaveErrorHandler(private val activity: JobExpectActivity) :
    (String) -> Unit {

    override operator fun invoke(msg: String) {
        onSaveError(msg)
    }

    fun onSaveError(msg: String) {
        activity.loadingDialog.dismiss()
        toast(msg)
    }
}
