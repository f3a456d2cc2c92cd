/*
 * Passes a failed action query's message to the configurator's onFail and discards the numeric
 * error code.
 */
package ui.post_detail

internal class ActionQueryFailHandler(
    private val outer: ActionQueryConfigurator
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onActionFail(error, code)
    }

    private fun onActionFail(error: String, code: Int) {
        outer.onFail(error)
    }
}
