/*
 * Wraps a course list, which may be null, as an action that replaces the contents of whatever
 * mutable list it is applied to.
 */
package ui.new_study_center

import model.CourseInfo

class CourseListUpdater(val courseList: List<CourseInfo>?) : (MutableList<CourseInfo>) -> Unit {
    override fun invoke(list: MutableList<CourseInfo>) {
        replaceCourses(list)
    }

    /**
     * Clears the target first, so a null courseList leaves it empty rather than unchanged.
     */
    fun replaceCourses(list: MutableList<CourseInfo>) {
        list.clear()
        list.addAll(courseList ?: kotlin.collections.ArrayList())
    }
}
