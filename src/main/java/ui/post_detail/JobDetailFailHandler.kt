/*
 * Passes a failed job detail query's message to the configurator's onFail and discards the numeric
 * error code.
 */
package ui.post_detail

internal class JobDetailFailHandler(
    private val outer: JobDetailQueryConfigurator
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onJobDetailFail(error, code)
    }

    private fun onJobDetailFail(error: String, code: Int) {
        outer.onFail(error)
    }
}
