/*
 * Each read of this property yields a newly created empty mutable list.
 */
package ui.employment_search.company

import model.EmploymentCompanyList

typealias EmptyCompanyListProvider = ()-> MutableList<EmploymentCompanyList>
val emptyCompanyListProvider: EmptyCompanyListProvider
    get() = {
        ArrayList<EmploymentCompanyList>()
    }
