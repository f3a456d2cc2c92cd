/*
 * Creates a new empty ArrayList of CourseInfo on each call.
 */
package ui.study_center

import model.CourseInfo

object EmptyCourseInfoListFactory : () -> MutableList<CourseInfo> {
    override fun invoke(): MutableList<CourseInfo> = ArrayList()
}
