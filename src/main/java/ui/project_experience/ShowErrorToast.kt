/*
 * Toasts the failure message first, then dismisses the activity's loading dialog.
 */
package ui.project_experience

import util.toast

// 错误提示并 dismiss loading
class ShowErrorToast(private val activity: ProjectExperienceActivity) : (String) -> Unit {
    override fun invoke(msg: String) {
        msg.toast()
        activity.loadingDialog.dismiss()
    }
}
