/*
 * On a successful save, closes the loading dialog, shows a fixed toast message and finishes the
 * activity.
 */
package ui.job_expect

import util.toast

internal class SaveSuccessHandler(private val activity: JobExpectActivity) :
    () -> Unit {

    override operator fun invoke() {
        onSaveSuccess()
    }

    fun onSaveSuccess() {
        activity.loadingDialog.dismiss()
        toast("操作成功")
        activity.finish()
    }
}
