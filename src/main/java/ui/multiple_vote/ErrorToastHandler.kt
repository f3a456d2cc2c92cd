/*
 * Error callback: hides the activity's loading indicator, then toasts the error message.
 */
package ui.multiple_vote

import util.toast

class ErrorToastHandler(private val activity: MultipleVoteActivity) : (String) -> Unit {
    override fun invoke(error: String) {
        activity.run {
            closeLoading()
            toast(error)
        }
    }
}
