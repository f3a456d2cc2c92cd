/*
 * Shows a failed request's message as a toast; the error code is accepted but ignored.
 */
package ui.select_trade_multi

import util.toast

object ErrorToastHandler : Function2<String, Int, Unit> {

    override fun invoke(errMsg: String, errorCode: Int) {
        showError(errMsg, errorCode)
    }

    private fun showError(errMsg: String, errorCode: Int) {
        toast(errMsg)
    }
}
