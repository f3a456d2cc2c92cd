/*
 * Toasts the received message, closes the loading dialog and then starts the activity's countDown,
 * in that order.
 */
package ui.input_code

import util.toast

/**
 * 发送验证码消息处理器
 */
internal class SendCodeMessageHandler(
    private val activity: InputCodeActivity
) : (String) -> Unit {
    override fun invoke(msg: String) {
        toast(msg)
        activity.loadingDialog.dismiss()
        activity.countDown()
    }
}
