/*
 * On each list update, refreshes the activity's adapter if one is present and shows the empty view
 * for an empty list.
 */
package ui.major_list_1

import model.SpecialtyDetail1

class SpecialtyListObserver(val activity: MajorListActivity1) : Function1<List<SpecialtyDetail1>, Unit> {

    override fun invoke(it: List<SpecialtyDetail1>) {
        onSpecialtyListChanged(it)
    }

    fun onSpecialtyListChanged(items: List<SpecialtyDetail1>) {
        activity.adapter?.notifyDataSetChanged()
        if (items.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
