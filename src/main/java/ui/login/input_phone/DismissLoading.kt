/*
 * Only closes the page's loading dialog; it serves as the WeChat login success callback.
 */
package ui.login.input_phone

internal class DismissLoading(private val activity: InputPhoneActivity) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.dismiss()
    }
}
