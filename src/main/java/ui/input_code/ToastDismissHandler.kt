/*
 * Toasts whatever text it receives and then dismisses the activity's loading dialog.
 */
package ui.input_code

import util.toast

/**
 * Toast消息处理器
 */
internal class ToastDismissHandler(
    private val activity: InputCodeActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        toast(it)
        activity.loadingDialog.dismiss()
    }
}
