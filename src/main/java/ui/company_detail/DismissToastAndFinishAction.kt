/*
 * Closes the loading dialog, shows the message as a toast and then finishes the activity, so the
 * page closes on this failure.
 */
package ui.company_detail

import util.toast

internal class DismissToastAndFinishAction(private val activity: CompanyDetailActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        this.dismissToastAndFinish(p1)
    }

    private  fun dismissToastAndFinish(it: String) {
        activity.loadingDialog?.dismiss()
        it.toast()
        activity.finish()
    }

}
