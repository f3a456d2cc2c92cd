/*
 * Shows a failure message as a toast; the error code is ignored.
 */
package ui.major_list_1

import util.toast

object ToastErrorHandler : Function2<String, Int, Unit> {

    override fun invoke(msg: String, code: Int) {
        showError(msg, code)
    }

    fun showError(msg: String, code: Int) {
        toast(msg)
    }
}
