package ui.circle_detail

import util.toast

/** Shows the message and closes the loading dialog. */
internal class ToastAndCloseHandler(private val activity: CircleDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) = showToastAndClose(it)

    fun showToastAndClose(it: String) {
        // Here the toast comes before closing the loading dialog.
        toast(it)
        activity.closeLoading()
    }
}
