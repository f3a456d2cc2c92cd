/*
 * Success callback that dismisses the loading dialog, toasts a confirmation and finishes the
 * activity.
 */
package ui.work_experience

import util.toast

class SaveSuccessHandler(private val activity: WorkExperienceActivity) : Function0<Unit> {
    override fun invoke() {
        activity.loadingDialog.dismiss()
        toast("操作成功")
        activity.finish()
    }
}
