/*
 * Failure callback that dismisses the loading indicator and then toasts the error text.
 */
package ui.course_detail

import util.toast

internal class RequestFailToast(
    private val activity: CourseDetailActivity
) : (String) -> Unit {

    override fun invoke(error: String) {
        activity.dismissLoading()
        toast(error)
    }
}
