package dialog

import android.view.View
import com.briteria.education.wxapi.WXShare

/**
 * 微信好友: shares the dialog's page to a WeChat chat, then closes the dialog.
 */
internal class WxFriendClickListener(private val dialog: WxShareDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.shareData?.let {
            WXShare(dialog.context).wxShareUrl(false, it.shareUrl, it.title, it.des, it.shareBitmap)
        }
        dialog.dismiss()
    }
}
