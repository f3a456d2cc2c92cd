/*
 * Shows a failure message as a toast and ignores the error code. As an object, one shared instance
 * serves all callers.
 */
package ui.post_detail

import util.toast

/**
 * 标准 Toast 错误消息提示处理器
 */
internal object ToastErrorHandler : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        showErrorToast(msg, code)
    }

    private fun showErrorToast(msg: String, code: Int) {
        toast(msg)
    }
}
