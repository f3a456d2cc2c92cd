/*
 * Failure callback for WeChat binding. It hides the activity's loading dialog and shows the error
 * text as a toast.
 */
package ui.personal_info

import util.toast

class WeChatBindFailure(val activity: PersonalInfoActivity) : ((String) -> Unit) {

    override fun invoke(error: String) {
        showError(error)
    }

    private fun showError(error: String) {
        activity.loadingDialog.dismiss()
        toast(error)
    }
}
