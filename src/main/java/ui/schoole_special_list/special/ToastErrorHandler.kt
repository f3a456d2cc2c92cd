/*
 * Shows the error message as a toast and ignores the code.
 */
package ui.schoole_special_list.special

import util.toast

internal object ToastErrorHandler {
    fun onError(error: String, code: Int) {
        toast(error)
    }
}
