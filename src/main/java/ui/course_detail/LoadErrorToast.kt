/*
 * On a load error, dismisses the activity's loading indicator and then toasts the given message.
 */
package ui.course_detail

import util.toast

internal class LoadErrorToast(
    private val activity: CourseDetailActivity
) : (String) -> Unit {

    override fun invoke(msg: String) {
        activity.dismissLoading()
        toast(msg)
    }
}
