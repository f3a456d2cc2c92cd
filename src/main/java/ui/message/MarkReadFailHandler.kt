package ui.message

import util.toast

/**
 * 标记已读失败处理
 */
internal class MarkReadFailHandler(private val activity: MarkAllReadClick) : (String) -> Unit {
    override fun invoke(it: String) {
        // The dialog opened by MarkAllReadClick is closed on failure too.
        activity.activity.loadingDialog.dismiss()
        toast(it)
    }

}
