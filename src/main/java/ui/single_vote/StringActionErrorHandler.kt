/*
 * Passes the message of a failed request to StringActionQueryConfig's onError and drops the code.
 */
package ui.single_vote

internal class StringActionErrorHandler(private val parent: StringActionQueryConfig) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        parent.onError(error)
    }
}
