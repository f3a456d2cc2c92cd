/*
 * On error, closes the activity's loading dialog and then shows the given message as a toast.
 */
package ui.company_detail

import util.toast

internal class DismissAndToastAction(private val activity: CompanyDetailActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        this.dismissAndToast(p1)
    }

    private  fun dismissAndToast(it: String) {
        activity.loadingDialog.dismiss()
        it.toast()
    }

}
