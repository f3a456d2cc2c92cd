/*
 * Runs the same three steps as CodeSentHandler but accepts a String. That argument is ignored, and
 * the fixed success text is shown instead.
 */
package ui.input_code

import util.toast

/**
 * 验证码发送成功Toast处理器
 */
internal class CodeSentToastHandler(
    private val activity: InputCodeActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        toast("验证码发送成功")
        activity.loadingDialog.dismiss()
        activity.countDown()
    }
}
