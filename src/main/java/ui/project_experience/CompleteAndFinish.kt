/*
 * Hides the loading dialog first, then toasts a fixed success message and finishes the activity.
 */
package ui.project_experience

import util.toast

// 完成后的处理：dismiss -> toast -> finish
class CompleteAndFinish(private val activity: ProjectExperienceActivity) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.dismiss()
        "操作成功".toast()
        activity.finish()
    }
}
