/*
 * Computes the page after the current one; an unset page counts as 0, giving 1.
 */
package ui.employment_search.company

typealias PageIncrementProvider = () -> Int
val CompanyViewModel.PageIncrementProvider: PageIncrementProvider
    get() = { (pageLiveData.value ?: 0) + 1 }
