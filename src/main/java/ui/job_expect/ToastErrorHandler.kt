package ui.job_expect

import util.toast

/**
 * Shows the error of the apply status query.
 */
internal object ToastErrorHandler : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        showError(msg, code)
    }

    /**
     * The code is ignored; only the message is shown as a toast.
     */
    private fun showError(msg: String, code: Int) {
        toast(msg)
    }
}
