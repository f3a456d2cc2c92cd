package ui.post_detail

import util.toast

/**
 * A failed delivery closes the loading dialog and shows the server's message.
 */
internal class DeliverFailHandler(private val outer: ResumeSelectedHandler) : (String) -> Unit {
    override fun invoke(msg: String) {
        outer.outer.outer.activity.loadingDialog.dismiss()
        toast(msg)
    }
}
