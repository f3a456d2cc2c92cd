/*
 * Toasts the message text, then closes the fragment's loading indicator.
 */
package ui.new_home2_3

import util.toast

class ErrorToastConsumer(private val fragment: NewHomeFragment2_3) : (String) -> Unit {

    override fun invoke(msg: String) {
        msg.toast()
        fragment.closeLoading()
    }
}
