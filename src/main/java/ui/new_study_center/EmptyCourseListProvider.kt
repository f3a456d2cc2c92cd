/*
 * Returns a new empty mutable course list on each call, so callers never share one instance.
 */
package ui.new_study_center

import model.CourseInfo

class EmptyCourseListProvider : () -> MutableList<CourseInfo> {
    override fun invoke(): MutableList<CourseInfo> {
        return ArrayList()
    }
}
