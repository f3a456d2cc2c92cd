/*
 * Shows the given failure message as a toast, then closes the activity's loading dialog, and the
 * activity stays open.
 */
package ui.work_experience

import util.toast

class ShowFailureAction(
    private val activity: WorkExperienceActivity
) : (String) -> Unit {

    override fun invoke(it: String) {
        showFailure(it)
    }

    private fun showFailure(it: String) {
        it.toast()
        activity.loadingDialog.dismiss()
    }
}
