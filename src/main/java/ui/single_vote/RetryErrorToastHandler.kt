/*
 * Does the same as ErrorToastHandler: closes loading, then toasts the received error text.
 */
package ui.single_vote

import util.toast

internal class RetryErrorToastHandler(
    private val activity: SingleVoteActivity
) : (String) -> Unit {
    override fun invoke(error: String) {
        activity.closeLoading()
        toast(error)
    }
}
