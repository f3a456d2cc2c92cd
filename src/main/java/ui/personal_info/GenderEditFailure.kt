/*
 * Handles a failed gender edit. It goes through GenderSelected and ChangeSexDialogInit to reach
 * the activity, hides loading, and toasts the error.
 */
package ui.personal_info

import util.toast

class GenderEditFailure(val parent: GenderSelected) : ((String) -> Unit) {

    override fun invoke(error: String) {
        showError(error)
    }

    private fun showError(error: String) {
        parent.parent.activity.loadingDialog.dismiss()
        toast(error)
    }
}
