/*
 * After a save, closes the loading dialog, shows a success toast, then finishes the activity.
 */
package ui.work_experience

import util.toast

class ExitAfterSaveAction(
    private val activity: WorkExperienceActivity
) : () -> Unit {

    override fun invoke() {
        activity.loadingDialog.dismiss()
        "操作成功".toast()
        activity.finish()
    }
}
