/*
 * Redraws the school list adapter whenever the list changes. When the new list has no items, it
 * first switches the activity to its empty view.
 */
package ui.home_more

import model.SchoolInfo

class SchoolListObserver(
    private val activity: HomeMoreActivity
) : (List<SchoolInfo>) -> Unit {
    override fun invoke(newData: List<SchoolInfo>) {
        showSchoolList(newData)
    }

    private fun showSchoolList(newData: List<SchoolInfo>) {
        if (newData.isEmpty()) {
            activity.setEmptyView()
        }
        activity.adapter?.notifyDataSetChanged()
    }
}
