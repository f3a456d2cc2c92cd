/*
 * Update passed to the data LiveData's setValueProperty that merges one page of OnLineCourse
 * results into the shared TopCourse list.
 */
package ui.staff_training

import java.util.ArrayList

import model.OnLineCourse
import model.TopCourse

class CourseListAppender(
    private val parent: OnLineCourseSuccessHandler,
    private val course: OnLineCourse?
) : (MutableList<TopCourse>) -> Unit {

    override fun invoke(list: MutableList<TopCourse>) {
        appendData(list)
    }

    private fun appendData(
        list: MutableList<TopCourse>
    ) {
        // The first page replaces the list, later pages are appended
        if (parent.parent.page == 1) {
            list.clear()
        }

        // A null course or null data appends nothing, so page 1 then leaves the list empty.
        val data = course?.data ?: ArrayList()
        list.addAll(data)
    }
}
