/*
 * Passes the failure message to VoteQueryConfig's onError without the code.
 */
package ui.single_vote

internal class VoteErrorHandler(private val parent: VoteQueryConfig) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        parent.onError(error)
    }
}
