package ui.post_select

import util.toast

/**
 * Failure callback that shows the message as a toast.
 */
object ToastErrorHandler : (String, Int) -> Unit {
    override fun invoke(message: String, code: Int) {
        showError(message, code)
    }

    private fun showError(message: String, code: Int) {
        // The error code is ignored.
        toast(message)
    }
}
