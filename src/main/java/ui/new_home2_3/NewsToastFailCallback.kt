/*
 * Shared failure callback that shows the error message as a toast and ignores the integer
 * argument.
 */
package ui.new_home2_3

import util.toast

/**
 * 新闻Toast显示失败回调
 */
object NewsToastFailCallback : (String, Int) -> Unit {
    override fun invoke(t: String, u: Int) {
        showError(t, u)
    }
    
    private fun showError(t: String, u: Int) {
        toast(t)
    }
}
