/*
 * Carries one page of course orders plus total, page count and page number.
 */
package model

data class CourseOrderListResp(
    val total: Int,
    val pages: Int,
    val pageNum: Int,
    val data: List<CourseOrderDetail>
)
