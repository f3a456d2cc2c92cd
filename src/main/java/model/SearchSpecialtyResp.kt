/*
 * Holds one page of specialty search results, with total and page counts.
 */
package model

data class SearchSpecialtyResp(
    val total: Int? = null,
    val pages: Int? = null,
    val data: List<SearchSpecialtyDetail>? = null
)
