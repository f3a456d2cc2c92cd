/*
 * Failure callback that hides the activity's loading dialog first, then shows the received message
 * as a toast.
 */
package ui.question

import util.toast

/**
 * 关闭加载弹窗并 toast 错误信息
 */
internal class LoadingDismissToastLambda(private val activity: QuestionActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.loadingDialog.dismiss()
        toast(it)
    }
}
