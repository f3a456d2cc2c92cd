/*
 * Does the same steps as SuccessFinishAction: dismiss the loading dialog, toast success, then
 * finish the activity.
 */
package ui.project_experience

import util.toast

// 成功结束动作：dismiss -> toast -> finish
class SuccessFinishActionAlt(private val activity: ProjectExperienceActivity) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.dismiss()
        "操作成功".toast()
        activity.finish()
    }
}
