/*
 * Accepts a failure message and code and passes only the message to the binder's onError.
 */
package ui.course_pay

internal class PayErrorCallback(private val callback: PayQueryBinder) : (String , Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        onPayError(error, code)
    }

    private fun onPayError(error: String, code: Int) {
        callback.onError(error)
    }
}
