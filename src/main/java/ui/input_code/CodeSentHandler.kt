/*
 * Runs after a code is sent: it toasts a fixed message, closes the activity's loading dialog, then
 * starts its countDown.
 */
package ui.input_code

import util.toast

/**
 * 验证码发送成功处理器
 */
internal class CodeSentHandler(
    private val activity: InputCodeActivity
) : () -> Unit {
    override fun invoke() {
        toast("验证码发送成功")
        activity.loadingDialog.dismiss()
        activity.countDown()
    }
}
