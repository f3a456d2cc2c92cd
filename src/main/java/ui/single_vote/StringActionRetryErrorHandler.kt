/*
 * Passes the failure message to StringActionRetryQueryConfig's onError; the error code is not
 * used.
 */
package ui.single_vote

internal class StringActionRetryErrorHandler(private val parent: StringActionRetryQueryConfig) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        parent.onError(error)
    }
}
