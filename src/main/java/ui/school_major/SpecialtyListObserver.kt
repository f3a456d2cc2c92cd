/*
 * Reacts to specialty-list changes by refreshing the adapter, if there is one, and shows the empty
 * view when the list has no items.
 */
package ui.school_major

import model.SpecialtyDetail1

// 专业列表变化回调Lambda
internal class SpecialtyListObserver(private val activity: SchoolMajorActivity) : (List<SpecialtyDetail1>) -> Unit {
    override fun invoke(list: List<SpecialtyDetail1>) {
        activity.adapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
