/*
 * Supplies a new, empty, mutable ArrayList on every invocation.
 */
package ui.course_detail.course_introduce

import model.CourseIntroduceListInfo

object EmptyListFactory:()->MutableList<CourseIntroduceListInfo> {
    override fun invoke(): MutableList<CourseIntroduceListInfo> {
        return arrayListOf()
    }
}
