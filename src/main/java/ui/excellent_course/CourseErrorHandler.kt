/*
 * Shows the error message, then passes null to dealCourseInfo so the refresh still finishes.
 */
package ui.excellent_course

import util.toast

internal class CourseErrorHandler(private val owner: CourseListCallback) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        toast(msg)
        owner.viewModel.dealCourseInfo(null)
    }
}
