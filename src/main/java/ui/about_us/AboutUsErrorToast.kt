/*
 * Failure handler for the about-us query that toasts the message and ignores the code.
 */
package ui.about_us

import util.toast

object AboutUsErrorToast : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        handleError(error, code)
    }

    private fun handleError(error: String, code: Int) {
        toast(error)
    }
}
