/*
 * Failure callback for the course-list request, which shows the error message as a toast.
 */
package ui.public_course_list

import util.toast

internal object ErrorToastHandler : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        showError(error, code)
    }

    private fun showError(error: String, code: Int) {
        toast(error)
    }

}
