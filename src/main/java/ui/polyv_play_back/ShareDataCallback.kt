/*
 * Callback that assigns the wrapped share data to each share dialog it receives.
 */
package ui.polyv_play_back

import dialog.WxShareDialog
import model.WxShareData

/**
 * 函数表达式设置分享数据
 *
 */

internal class ShareDataCallback internal constructor(private val data: WxShareData?) :
    (WxShareDialog) -> Unit {


    override
    fun invoke(shareDialog: WxShareDialog) {
        applyShareData(shareDialog)
    }

    private fun applyShareData(shareDialog: WxShareDialog) {
        // Null data is assigned as is, replacing whatever data the dialog already held.
        shareDialog.shareData = data
    }


}
