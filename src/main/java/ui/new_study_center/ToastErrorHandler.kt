/*
 * Shows a failure message as a toast and ignores the numeric code.
 */
package ui.new_study_center

import util.toast

class ToastErrorHandler : (String, Int) -> Unit {
    override fun invoke(tips: String, code: Int) {
        showError(tips, code)
    }

    fun showError(tips: String, code: Int) {
        toast(tips)
    }
}
