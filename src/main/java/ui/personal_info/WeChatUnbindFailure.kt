/*
 * Handles a failed unbind. It goes through UnbindWeChatAction and its dialog initializer to reach
 * the activity, hides loading, and toasts the error.
 */
package ui.personal_info

import util.toast

class WeChatUnbindFailure(val parent: UnbindWeChatAction) : (String) -> Unit {
    override fun invoke(error: String) {
        showError(error)
    }

    private fun showError(error: String) {
        parent.parent.activity.loadingDialog.dismiss()
        toast(error)
    }
}
