/*
 * Shows a failed request's message as a toast and ignores the code.
 */
package ui.post

import util.toast

/**
 * 错误提示处理类
 */
object ToastErrorHandler {
    fun showError(error: String, code: Int) {
        toast(error)
    }
}
