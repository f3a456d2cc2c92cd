/*
 * Supplies page number 1, the starting page for loads.
 */
package ui.employment_search.company

typealias FirstPageProvider = ()-> Int
val firstPageProvider: FirstPageProvider
get() = {1}
