/*
 * Supplies a new empty mutable list that the view model uses as its first live-data value.
 */
package ui.excellent_course

import model.ExcellentCourseListInfo

internal object EmptyListProvider : (() -> MutableList<ExcellentCourseListInfo>) {
    override fun invoke(): MutableList<ExcellentCourseListInfo> {
        return mutableListOf<ExcellentCourseListInfo>()
    }
}
