/*
 * Error callback that closes the activity's loading state, then shows the error text as a toast.
 */
package ui.single_vote

import util.toast

internal class ErrorToastHandler(
    private val activity: SingleVoteActivity
) : (String) -> Unit {
    override fun invoke(error: String) {
        activity.closeLoading()
        toast(error)
    }
}
