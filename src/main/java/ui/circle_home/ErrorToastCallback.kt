/*
 * Shows the error message as a toast; the numeric code is ignored.
 */
package ui.circle_home

import util.toast

object ErrorToastCallback : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        showError(error, code)
    }

    fun showError(error: String, code: Int) {
        error.toast()
    }
}
