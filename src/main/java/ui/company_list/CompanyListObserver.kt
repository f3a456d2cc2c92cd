/*
 * Refreshes the list adapter whenever company data arrives, and shows the empty view when the list
 * is empty.
 */
package ui.company_list

import model.EmploymentCompanyList

/**
 * 列表数据监听
 */
class CompanyListObserver(private val activity: CompanyListActivity) : (MutableList<EmploymentCompanyList>) -> Unit {
    override operator fun invoke(list: MutableList<EmploymentCompanyList>) {
        activity.adapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
