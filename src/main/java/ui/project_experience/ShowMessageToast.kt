/*
 * Toasts the API error message, then dismisses the activity's loading dialog, the same steps as
 * ShowErrorToast.
 */
package ui.project_experience

import util.toast

// 接口错误提示并 dismiss loading
class ShowMessageToast(private val activity: ProjectExperienceActivity) : (String) -> Unit {
    override fun invoke(msg: String) {
        msg.toast()
        activity.loadingDialog.dismiss()
    }
}
