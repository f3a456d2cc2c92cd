/*
 * Returns a new empty mutable course list on each call, so callers never share one instance.
 */
package ui.new_study_center

import model.CourseInfo

class EmptyCourseListFactory : () -> MutableList<CourseInfo> {
    override fun invoke(): MutableList<CourseInfo> {
        return kotlin.collections.ArrayList()
    }
}
