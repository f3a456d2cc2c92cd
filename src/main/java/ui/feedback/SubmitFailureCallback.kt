/*
 * When a feedback submission fails, it dismisses the activity's loading dialog and shows the error
 * message as a toast. The feedback activity stays open. The activity's loadingDialog must already
 * exist when this runs.
 */
package ui.feedback

import util.toast

/**
 * 反馈提交失败回调
 */
class SubmitFailureCallback(private val feedbackType: Int?,
                            private val activity: FeedBackActivity,
                            private val imagePaths: ArrayList<java.io.File>,
                            private val content: String,
                            private val contact: String,
                            private val contactInfo: String) : (String) -> Unit {
    override fun invoke(msg: String) {
        activity.loadingDialog.dismiss()
        toast(msg)
    }


}
