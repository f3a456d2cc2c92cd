/*
 * When invoked with a WxShareDialog, assigns the held share data to that dialog's shareData
 * property.
 */
package ui.course_detail

import dialog.WxShareDialog

import model.WxShareData

class ShareDataBinder(
    private val shareData: WxShareData
) : (WxShareDialog) -> Unit {

    override fun invoke(dialog: WxShareDialog) {
        applyShareData(dialog)
    }

    private fun applyShareData(dialog: WxShareDialog) {
        dialog.shareData = shareData
    }
}
