package ui.circle_detail

import util.toast

/** Closes the loading dialog and shows the error message. */
internal class ErrorToastHandler(private val activity: CircleDetailActivity) : (String) -> Unit {
    override fun invoke(error: String) = showError(error)

    fun showError(error: String) {
        // The loading dialog is closed on every failure, before the message.
        activity.closeLoading()
        toast(error)
    }
}
