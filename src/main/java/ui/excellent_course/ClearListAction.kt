/*
 * Clears the given course list in place before a refresh reloads it.
 */
package ui.excellent_course

import model.ExcellentCourseListInfo

internal object ClearListAction : (MutableList<ExcellentCourseListInfo>) -> Unit {
    override fun invoke(list: MutableList<ExcellentCourseListInfo>) {
        list.clear()
    }
}
