package dialog

import android.view.View
import com.briteria.education.wxapi.WXShare

/**
 * 朋友圈: shares the dialog's page to the WeChat timeline, then closes the dialog.
 */
internal class WxCircleClickListener(private val dialog: WxShareDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.shareData?.let {
            WXShare(dialog.context).wxShareUrl(true, it.shareUrl, it.title, it.des, it.shareBitmap)
        }
        dialog.dismiss()
    }
}
