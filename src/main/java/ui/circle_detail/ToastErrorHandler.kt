/*
 * Closes the activity's loading indicator, then toasts the error message.
 */
package ui.circle_detail

import util.toast

class ToastErrorHandler(private val activity: CircleDetailActivity)  : (String) -> Unit {
    override fun invoke(error : String) {

        activity.closeLoading()

        toast(error)
    }
}
