/*
 * Failure handler for queries that shows the error message as a toast and ignores the code.
 */
package ui.polyv_play_back

import util.toast

internal object ToastErrorHandler : (String, Int) -> Unit {
    override fun invoke(errorMsg: String, code: Int) {
        showError(errorMsg, code)
    }

    fun showError(error : String, code : Int) {
        toast(error)
    }

}
