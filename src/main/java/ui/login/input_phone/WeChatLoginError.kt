/*
 * Closes the page's loading dialog and shows the WeChat login error message as a toast.
 */
package ui.login.input_phone

import util.toast

internal class WeChatLoginError(private val activity: InputPhoneActivity) : (String) -> Unit {
    override fun invoke(error: String) = onError(error)

    fun onError(error: String) {
        activity.loadingDialog.dismiss()
        error.toast()
    }
}
