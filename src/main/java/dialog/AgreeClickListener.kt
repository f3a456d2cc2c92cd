package dialog

import android.view.View
import contants.Constants
import util.SharePreferenceUtil

/**
 * 同意 of the user agreement: remembers the consent, closes the dialog and runs agreeFun.
 */
internal class AgreeClickListener(private val dialog: UserAgreementDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        SharePreferenceUtil.getInstance().setValue(Constants.Key.IS_AGREE_USER_AGREEMENT, true)
        dialog.dismiss()
        dialog.agreeFun?.invoke()
    }
}
