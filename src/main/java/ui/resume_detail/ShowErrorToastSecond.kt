/*
 * Error callback that hides the loading indicator before toasting the given message.
 */
package ui.resume_detail

import util.toast

class ShowErrorToastSecond(private val activity: ResumeDetailActivity) : (String) -> Unit {
    override fun invoke(msg: String) {
        activity.dismissLoading()
        toast(msg)
    }
}
