/*
 * Failure callback that toasts the error message and dismisses the activity's loading dialog,
 * leaving the screen open.
 */
package ui.work_experience

import util.toast

class SaveFailHandler(private val activity: WorkExperienceActivity) : Function1<String, Unit> {
    override fun invoke(message: String) {
        onFail(message)
    }

    fun onFail(it: String) {
        toast(it)
        activity.loadingDialog.dismiss()
    }
}
