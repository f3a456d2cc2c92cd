/*
 * Shows the failure message as a toast, then calls the config's no-argument onError.
 */
package ui.single_vote

import util.toast

internal class HomeVoteErrorHandler(private val parent: HomeVoteQueryConfig) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        toast(error)
        parent.onError()
    }
}
