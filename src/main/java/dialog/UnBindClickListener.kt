package dialog

import android.view.View

/**
 * 解绑: runs unBindWXFun, then closes the dialog.
 */
internal class UnBindClickListener(private val dialog: WeChatUnBindDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.unBindWXFun?.invoke()
        dialog.dismiss()
    }
}
