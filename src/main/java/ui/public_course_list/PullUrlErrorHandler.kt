/*
 * Failure callback for a pull-URL request: it toasts the error and then calls the request's
 * onFail.
 */
package ui.public_course_list

import util.toast

internal class PullUrlErrorHandler(private val parent: PullUrlHttpRequest) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onPullUrlError(error, code)
    }

    private fun onPullUrlError(error: String, code: Int) {
        toast(error)
        parent.onFail()
    }

}
