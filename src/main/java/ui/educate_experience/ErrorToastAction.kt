/*
 * Shows the error message as a toast and dismisses the activity's loading dialog, leaving the
 * activity open.
 */
package ui.educate_experience

import util.toast

/**
 * 错误
 */
internal class ErrorToastAction(
    private val activity: EducateExperienceActivity,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        with(activity) {
            toast(msg)
            loadingDialog.dismiss()
        }
    }
}
