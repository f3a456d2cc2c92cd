/*
 * On publish failure, this hides the loading dialog and shows the error text as a toast.
 */
package ui.publish_post

import util.toast

internal class PublishFailureAction(private val activity: PublishPostActivity) : (String) -> Unit {

    override fun invoke(err: String) {
        activity.loadingDialog.dismiss()
        toast(err)
    }
}
