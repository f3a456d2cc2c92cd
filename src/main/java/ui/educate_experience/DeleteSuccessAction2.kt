/*
 * On success, dismisses the loading dialog, toasts a fixed success message and finishes the
 * activity.
 */
package ui.educate_experience

import util.toast

internal class DeleteSuccessAction2(
    private val activity: EducateExperienceActivity,
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            loadingDialog.dismiss()
            toast("操作成功")
            finish()
        }
    }
}
