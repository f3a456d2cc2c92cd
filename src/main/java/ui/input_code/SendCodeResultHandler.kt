/*
 * Follows the same steps as SendCodeMessageHandler: it toasts the given message, dismisses the
 * loading dialog, then calls countDown.
 */
package ui.input_code

import util.toast

/**
 * 发送验证码结果处理器
 */
internal class SendCodeResultHandler(
    private val activity: InputCodeActivity
) : (String) -> Unit {
    override fun invoke(msg: String) {
        toast(msg)
        activity.loadingDialog.dismiss()
        activity.countDown()
    }
}
