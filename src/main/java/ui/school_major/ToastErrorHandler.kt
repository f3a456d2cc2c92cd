/*
 * Shows the message of any query failure as a toast and ignores the code.
 */
package ui.school_major

import util.toast

// 失败回调Lambda
internal object ToastErrorHandler : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        toast(msg)
    }
}
