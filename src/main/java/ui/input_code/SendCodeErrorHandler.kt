/*
 * On a send-code error, toasts the error text and closes the loading dialog. No countdown starts.
 */
package ui.input_code

import util.toast

/**
 * 发送验证码错误处理器
 */
internal class SendCodeErrorHandler(
    private val activity: InputCodeActivity
) : (String) -> Unit {
    override fun invoke(error: String) {
        toast(error)
        activity.loadingDialog.dismiss()
    }
}
