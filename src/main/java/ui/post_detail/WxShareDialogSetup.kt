/*
 * Assigns the held WxShareData to a WxShareDialog each time the setup is invoked. The same
 * instance is handed over on every call.
 */
package ui.post_detail

import dialog.WxShareDialog
import model.WxShareData

internal class WxShareDialogSetup(
    private val shareData: WxShareData
) : (WxShareDialog) -> Unit {

    override fun invoke(dialog: WxShareDialog) {
        setupWxShareDialog(dialog)
    }

    private fun setupWxShareDialog(dialog: WxShareDialog) {
        dialog.shareData = shareData
    }
}
