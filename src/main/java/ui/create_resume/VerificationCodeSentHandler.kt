/*
 * When invoked, toasts a fixed message, dismisses the loading dialog and then starts the
 * activity's countdown.
 */
package ui.create_resume

import util.toast

class VerificationCodeSentHandler(private val activity: CreateResumeActivity) : () -> Unit {
    override fun invoke() {
        toast("验证码发送成功")
        activity.loadingDialog.dismiss()
        // active the countdown
        activity.countDown()
    }
}
