/*
 * Passes the message of a failed comment-list fetch to ListQueryConfig's onError and ignores the
 * code.
 */
package ui.single_vote

internal class FetchFailureHandler(private val parent: FetchSuccessHandler) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        parent.parent.onError(error)
    }
}
