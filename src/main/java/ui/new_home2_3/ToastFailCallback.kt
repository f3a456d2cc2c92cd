/*
 * Stateless failure callback that toasts the message and ignores the integer argument.
 */
package ui.new_home2_3

import util.toast

/**
 * Toast显示失败回调
 */
object ToastFailCallback : (String, Int) -> Unit {
    override fun invoke(t: String, u: Int) {
        showError(t, u)
    }

    private fun showError(t: String, u: Int) {
        toast(t)
    }
}
