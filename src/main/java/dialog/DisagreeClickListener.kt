package dialog

import android.view.View

/**
 * 不同意: closes the agreement dialog and runs disAgreeFun.
 */
internal class DisagreeClickListener(private val dialog: UserAgreementDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.disAgreeFun?.invoke()
    }
}
