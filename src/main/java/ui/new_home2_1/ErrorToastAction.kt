/*
 * Error callback that shows the message as a toast and then hides the fragment's loading
 * indicator.
 */
package ui.new_home2_1

import util.toast

/**
 * 错误提示
 */
internal class ErrorToastAction(private val fragment: NewHomeFragment2_1) : (String) -> Unit {

    override fun invoke(it: String) {
        toast(it)
        fragment.closeLoading()
    }
}
