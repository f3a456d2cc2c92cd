/*
 * Applies one page of a search response to the course list.
 */
package ui.home_search.course

import model.OnLineCourse
import model.TopCourse

internal class CourseListUpdate(
    private val parent: SearchResponseHandler,
    private val course: OnLineCourse?
) : (MutableList<TopCourse>) -> Unit {
    override fun invoke(it: MutableList<TopCourse>) {
        // Page 1 replaces the list and later pages append to it, e.g. a second page of 15 grows 15
        // to 30; a null response adds nothing.
        if (parent.request.page == 1) it.clear()
        it.addAll(course?.data ?: mutableListOf())
    }
}
