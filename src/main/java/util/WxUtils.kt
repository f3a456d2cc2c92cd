package util

import android.graphics.Bitmap
import dialog.WxShareDialog
import model.WxShareData

/**
 * WeChat web-page share. The share dialog's buttons (friend / moments) send the page through
 * WXShare, so this hands the page to the dialog.
 */
object WxUtils {
    fun doShareWebPage(
        dialog: WxShareDialog,
        shareUrl: String?,
        shareTitle: String?,
        shareDesc: String?,
        shareBitmap: Bitmap?
    ) {
        dialog.shareData = WxShareData(
            title = shareTitle ?: "",
            shareUrl = shareUrl ?: "",
            des = shareDesc ?: "",
            shareBitmap = shareBitmap
        )
    }
}
