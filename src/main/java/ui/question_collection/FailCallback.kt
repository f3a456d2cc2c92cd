/*
 * Sends the failure message to the configurator's onFail; code is ignored.
 */
package ui.question_collection

/**
 * 失败回调
 */
class FailCallback(private val parent: InfoResponseHandler) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        parent.parent.onFail(error)
    }
}
