package ui.post_detail

import util.toast

/**
 * 响应错误处理类
 */
object ToastErrorHandler {
    /**
     * The code is ignored; only the message text is toasted.
     */
    fun showErrorToast(error: String, code: Int) {
        toast(error)
    }
}
