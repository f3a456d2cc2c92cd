/*
 * Shows the failure message as a toast, then closes the activity's loading indicator.
 */
package ui.single_vote

import util.toast

internal class ErrorToastAction(private val activity: SingleVoteActivity) : (String?) -> Unit {

    override fun invoke(message: String?) {
        toast(message)
        activity.closeLoading()
    }
}
