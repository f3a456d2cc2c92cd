/*
 * Passes a request failure's message to toast, and the error code goes no further.
 */
package ui.course_detail

import util.toast

object ToastErrorHandler : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onError(error, code)
    }

    private fun onError(error: String, code: Int) {
        toast(error)
    }
}
