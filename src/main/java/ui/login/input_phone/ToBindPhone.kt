/*
 * Closes the loading dialog and opens BindPhoneActivity. The intent is flagged as coming from the
 * login page and carries the WeChat openid, which is empty when the server sent none.
 */
package ui.login.input_phone

import android.content.Intent

import contants.Constants

import ui.bind_phone.BindPhoneActivity

internal class ToBindPhone(private val activity: InputPhoneActivity) : (String) -> Unit {
    override fun invoke(openid: String) = openBindPhone(openid)

    fun openBindPhone(openid: String) {
        activity.loadingDialog.dismiss()
        val intent = Intent(activity, BindPhoneActivity::class.java)
        intent.putExtra(Constants.Key.EDIT_PHONE_IS_FROM_LOGIN_PAGE, true)
        intent.putExtra(Constants.Key.EDIT_PHONE_OPENID, openid)
        activity.startActivity(intent)
    }
}
