/*
 * Reacts to a new school list by refreshing the adapter, then showing the empty view when the list
 * has no entries.
 */
package ui.school_list

import model.SchoolDetail

class SchoolListObserver(private val activity: SchoolListActivity) : (List<SchoolDetail>) -> Unit {
    override fun invoke(list: List<SchoolDetail>) {
        activity.adapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
