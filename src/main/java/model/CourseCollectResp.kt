/*
 * Wraps one page of collected courses; the counts and the item list are non-null.
 */
package model

data class CourseCollectResp(
    val total: Int,
    val pages: Int,
    val pageNum: Int,
    val data: List<CourseCollectItem>
)
