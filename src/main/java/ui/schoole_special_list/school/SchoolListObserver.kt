/*
 * Observer of the school list that redraws the adapter on each change and shows the empty view
 * when no schools remain.
 */
package ui.schoole_special_list.school

import model.SchoolDetail

internal class SchoolListObserver(
    private val fragment: SchoolFragment
) : (MutableList<SchoolDetail>) -> Unit {
    override fun invoke(schools: MutableList<SchoolDetail>) {
        // If there is no adapter yet, nothing is redrawn, but the empty check still runs.
        fragment.adapter?.notifyDataSetChanged()
        if (schools.isEmpty()) {
            fragment.setEmptyView()
        }
    }
}
