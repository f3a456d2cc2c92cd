/*
 * Moves from login to phone binding. The loading dialog is dismissed, the bind-phone screen opens
 * with a from-login flag and the openid, and the login activity finishes so that back does not
 * return to it.
 */
package ui.login

import android.content.Intent
import contants.Constants
import ui.bind_phone.BindPhoneActivity

internal class BindPhoneNavigator(private val activity: LoginActivity): (String) -> Unit {
    override fun invoke(openid: String) = navigateToBindPhone(openid)

    private fun navigateToBindPhone(openid: String) {
        activity.loadingDialog.dismiss()
        val intent = Intent(activity, BindPhoneActivity::class.java)
        intent.putExtra(Constants.Key.EDIT_PHONE_IS_FROM_LOGIN_PAGE, true)
        intent.putExtra(Constants.Key.EDIT_PHONE_OPENID, openid)
        activity.startActivity(intent)
        activity.finish()
    }
}
