package dialog

import android.view.View

/**
 * 取消 of the WeChat unbind dialog: only closes it.
 */
internal class CancelClickListener(private val dialog: WeChatUnBindDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
