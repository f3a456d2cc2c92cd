/*
 * When applied to a share dialog, it copies the stored share data into the dialog's shareData
 * property.
 */
package ui.polyv_play_back

import dialog.WxShareDialog
import model.WxShareData

class ApplyShareDataAction(private val data: WxShareData) : (WxShareDialog) -> Unit {
    override fun invoke(wxShareDialog: WxShareDialog) {
        wxShareDialog.shareData = data
    }
}
