package dialog

import android.view.View

/**
 * 取消 of the share dialog: only closes it.
 */
internal class ShareCancelClickListener(private val dialog: WxShareDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
