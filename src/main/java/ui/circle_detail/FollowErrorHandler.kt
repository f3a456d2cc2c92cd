package ui.circle_detail

import util.toast

/** Closes the loading dialog and shows the follow error. */
internal class FollowErrorHandler(private val activity: CircleDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) = showFollowError(it)

    fun showFollowError(it: String) {
        // The follow flag stays unchanged on failure; only the dialog closes.
        activity.closeLoading()
        toast(it)
    }
}
