/*
 * On failure, toasts the error text and closes the loading dialog. Unlike the code-sent handlers,
 * it starts no countdown.
 */
package ui.input_code

import util.toast

/**
 * 错误Toast处理器
 */
internal class ErrorToastHandler(
    private val activity: InputCodeActivity
) : (String) -> Unit {
    override fun invoke(error: String) {
        toast(error)
        activity.loadingDialog.dismiss()
    }
}
