/*
 * Forwards a course-info response to the fragment's getCourseInfoSuc, so the fragment can be
 * passed where a one-argument function is expected.
 */
package ui.new_home

import model.TopCourseResponse

internal class CourseInfoSucRef(private val fragment: NewHomeFragment) : (TopCourseResponse) -> Unit {
    override fun invoke(topCourseResponse: TopCourseResponse) {
        onCourseInfo(topCourseResponse)
    }

    fun onCourseInfo(topCourseResponse: TopCourseResponse) {
        fragment.getCourseInfoSuc(topCourseResponse)
    }
}
