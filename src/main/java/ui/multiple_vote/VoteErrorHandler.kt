/*
 * Handles a vote error by closing the activity's loading indicator and then toasting the message.
 */
package ui.multiple_vote

import util.toast

class VoteErrorHandler(
    private val activity: MultipleVoteActivity
) : (String) -> Unit {

    override fun invoke(error: String) = onError(error)

    fun onError(error: String) {
        activity.closeLoading()
        error.toast()
    }
}
