/*
 * Holds one page of SchoolDetail results with total count, page count and current page number, all
 * nullable and defaulting to null.
 */
package model

data class SchoolListInfo(
    val total: Int? = null,
    val pages: Int? = null,
    val pageNum: Int? = null,
    val data: List<SchoolDetail>? = null
)
