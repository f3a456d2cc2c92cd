/*
 * Redraws the result list after each data change and shows the no-results view when the list is
 * empty.
 */
package ui.home_search.course

import model.TopCourse

internal class DataChangeObserver(private val fragment: CourseFragment) : (MutableList<TopCourse>) -> Unit {
    override fun invoke(list: MutableList<TopCourse>) {
        fragment.adapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            fragment.setEmptyView()
        }
    }
}
