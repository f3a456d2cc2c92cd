package ui.post_detail

import util.toast

/**
 * 响应错误处理类
 * 标准 Toast 错误消息提示处理器: usable as a (String, Int) -> Unit fail callback itself.
 */
object ToastErrorHandler : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        showErrorToast(msg, code)
    }

    /**
     * The code is ignored; only the message text is toasted.
     */
    fun showErrorToast(error: String, code: Int) {
        toast(error)
    }
}
