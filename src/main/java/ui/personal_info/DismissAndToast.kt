/*
 * General failure callback that hides the activity's loading dialog and then shows the given
 * message as a toast.
 */
package ui.personal_info

import util.toast

class DismissAndToast(private val activity: PersonalInfoActivity) : (String) -> Unit {

    override fun invoke(message: String) {
        dismissAndToast(message)
    }

    private fun dismissAndToast(message: String) {
        activity.loadingDialog.dismiss()
        toast(message)
    }
}
