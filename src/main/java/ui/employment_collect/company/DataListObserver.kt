/*
 * Reacts to a new company list by redrawing the fragment's adapter, and shows the empty view when
 * the list has no items.
 */
package ui.employment_collect.company

import model.CollectCompanyListInfo

/**
 * 数据观察器的方法引用
 */
class DataListObserver(
    private val fragment: CompanyFragment
) : Function1<List<CollectCompanyListInfo>, Unit> {
    override fun invoke(list: List<CollectCompanyListInfo>) {
        // With a null adapter the redraw is skipped, but the empty check below still runs.
        fragment.adapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            fragment.setEmptyView()
        }
    }
}
