/*
 * Reacts to a new list of home items: an empty list first makes the fragment show its no-data
 * view, then the adapter is told to redraw in every case.
 */
package ui.new_home1_3

import model.NewHomeListInfo

internal class DataChangeObserver(
    private val fragment: NewHomeFragment1_3
) : (List<NewHomeListInfo>) -> Unit {
    override fun invoke(p1: List<NewHomeListInfo>) {
        onDataChanged(p1)
    }

    private fun onDataChanged(items: List<NewHomeListInfo>) {
        if (items.isEmpty()) {
            fragment.noDataView()
        }

        // The safe call skips the redraw when the fragment has no adapter yet.
        fragment.homeAdapter?.notifyDataSetChanged()
    }
}
