/*
 * Supplies page 1, used to restart paging.
 */
package ui.employment_search.company

typealias ResetPageProvider = () -> Int
val resetPageProvider: ResetPageProvider
    get() = { 1 }
