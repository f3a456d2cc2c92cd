/*
 * No-argument callback that hides the activity's loading dialog before finishing the activity.
 */
package ui.question

/**
 * 关闭加载弹窗并结束页面
 */
internal class DismissAndFinish(private val activity: QuestionActivity) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.dismiss()
        activity.finish()
    }
}
