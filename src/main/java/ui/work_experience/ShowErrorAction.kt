/*
 * Shows the given error message as a toast, then closes the activity's loading dialog, leaving the
 * activity open.
 */
package ui.work_experience

import util.toast

class ShowErrorAction(
    private val activity: WorkExperienceActivity
) : (String) -> Unit {

    override fun invoke(it: String) {
        showError(it)
    }

    private fun showError(it: String) {
        it.toast()
        activity.loadingDialog.dismiss()
    }
}
