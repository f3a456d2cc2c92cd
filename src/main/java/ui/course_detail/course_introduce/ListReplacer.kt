/*
 * Clears the given list and refills it with the stored items, so the same list object is kept.
 */
package ui.course_detail.course_introduce

import model.CourseIntroduceListInfo

class ListReplacer(private val items:ArrayList<CourseIntroduceListInfo>):(MutableList<CourseIntroduceListInfo>)->Unit {
    override fun invoke(list: MutableList<CourseIntroduceListInfo>) {
        list.clear()
        list.addAll(items)
    }
}
