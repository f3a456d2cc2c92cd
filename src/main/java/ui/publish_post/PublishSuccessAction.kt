/*
 * After a successful publish, this hides the loading dialog, shows a toast and closes the
 * activity.
 */
package ui.publish_post

import util.toast

internal class PublishSuccessAction(private val activity: PublishPostActivity) : () -> Unit {

    override fun invoke() {
        activity.loadingDialog.dismiss()
        toast("发布成功")
        activity.finish()
    }
}
