/*
 * Toasts the given message, then dismisses the loading dialog, matching ShowErrorToast and
 * ShowMessageToast step for step.
 */
package ui.project_experience

import util.toast

// 错误提示并 dismiss loading
class ShowToastAndDismiss(private val activity: ProjectExperienceActivity) : (String) -> Unit {
    override fun invoke(msg: String) {
        msg.toast()
        activity.loadingDialog.dismiss()
    }
}
