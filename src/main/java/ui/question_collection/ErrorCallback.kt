/*
 * Passes a failure message to the configurator's onError, ignoring the code.
 */
package ui.question_collection

/**
 * 失败回调
 */
class ErrorCallback(private val parent: QueryConfigurator) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        parent.onError(error)
    }
}
