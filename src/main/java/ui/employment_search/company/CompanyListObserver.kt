/*
 * On each list change, refreshes the company adapter and shows the empty view when the list is
 * empty.
 */
package ui.employment_search.company

import model.EmploymentCompanyList

typealias CompanyListObserver = (List<EmploymentCompanyList>)->Unit
val CompanyFragment.CompanyListObserver: (List<EmploymentCompanyList>)->Unit
    get() = { list->
        adapter?.notifyDataSetChanged()
        if (list.isEmpty()) setEmptyView()
    }
