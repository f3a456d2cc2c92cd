package ui.course_detail

import util.toast

/** Shows the error message and hides the loading dialog. */
internal class ErrorToastDismisser(private val activity: CourseDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // The message is shown first; the dialog is hidden whatever the message says.
        toast(it)
        activity.dismissLoading()
    }
}
