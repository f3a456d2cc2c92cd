/*
 * When a feedback submission succeeds, it dismisses the activity's loading dialog, shows a success
 * toast, and finishes the feedback activity. Unlike the failure callback, it closes the screen.
 */
package ui.feedback

import util.toast

/**
 * 反馈提交成功回调
 */
class SubmitSuccessCallback(private val feedbackType: Int?,
                            private val activity: FeedBackActivity,
                            private val imagePaths: ArrayList<java.io.File>,
                            private val content: String,
                            private val contact: String,
                            private val contactInfo: String) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.dismiss()
        toast("提交成功")
        activity.finish()
    }


}
