/*
 * Paged result holding nullable total, page count and CourseInfo list.
 */
package model

data class StudyPaidCourse(
    val total: Int? = null,
    val pages: Int? = null,
    val data: List<CourseInfo>? = null

)
