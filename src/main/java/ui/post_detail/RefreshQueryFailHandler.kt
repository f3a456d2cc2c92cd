/*
 * Passes a failed refresh query's message to the configurator's onFail and discards the numeric
 * error code.
 */
package ui.post_detail

internal class RefreshQueryFailHandler(
    private val outer: RefreshQueryConfigurator
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onRefreshFail(error, code)
    }

    private fun onRefreshFail(error: String, code: Int) {
        outer.onFail(error)
    }
}
