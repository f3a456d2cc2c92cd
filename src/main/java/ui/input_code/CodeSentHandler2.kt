/*
 * On code-sent success, toasts, dismisses the activity's loading dialog and starts its countdown.
 */
package ui.input_code

import util.toast

//成功回调
class CodeSentHandler2(private val activity : InputCodeActivity) : () -> Unit {
    override fun invoke(){
        onSent()
    }

    private fun onSent(){
        toast("验证码发送成功")
        activity.loadingDialog.dismiss()
        activity.countDown()
    }

}
