/*
 * Reacts to content list changes by refreshing the fragment's adapter, and shows the empty view
 * when the new list has no items.
 */
package ui.schoole_special_list.special

import model.SpecialtyDetail1

internal class ListUpdateObserver(private val fragment: SpecialFragment) : (MutableList<SpecialtyDetail1>) -> Unit {
        override operator fun invoke(value: MutableList<SpecialtyDetail1>) {
            fragment.adapter?.notifyDataSetChanged()
            if (value.isEmpty()){
                fragment.setEmptyView()
            }
    }
}
