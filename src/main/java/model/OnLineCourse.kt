/*
 * A page of courses with totals, where every field defaults to null when it is absent.
 */
package model

data class OnLineCourse(
    val total: Int?=null,
    val pages: Int?=null,
    val data: List<TopCourse>?=null
)
