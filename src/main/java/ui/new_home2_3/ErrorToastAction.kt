/*
 * Shows the error text as a toast, then closes the fragment's loading indicator.
 */
package ui.new_home2_3

import util.toast

class ErrorToastAction(private val fragment: NewHomeFragment2_3) : (String) -> Unit {

    override fun invoke(error: String) {
        error.toast()
        fragment.closeLoading()
    }
}
