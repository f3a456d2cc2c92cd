/*
 * Handles a request failure by showing its error text as a toast.
 */
package ui.post_list

import util.toast

object ErrorToastHandler : ((String, Int) -> Unit) {
    override fun invoke(error: String, code: Int) {
        showError(error, code)
    }

    private fun showError(error: String, code: Int) {
        error.toast()
    }
}
