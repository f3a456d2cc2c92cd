/*
 * Replaces a list's contents with the response's free courses, leaving it empty when the response
 * has none.
 */
package ui.new_home

import model.TopCourse
import model.TopCourseResponse

/**
 * 免费课程
 */
class FreeCourseListUpdater(
    private val fragment: NewHomeFragment,
    private val response: TopCourseResponse
) : (MutableList<TopCourse>) -> Unit {

    override fun invoke(list: MutableList<TopCourse>) {
        list.clear()
        list.addAll(response.freeCourse ?: ArrayList())
    }
}
