/*
 * Immutable record for one course entry; every field is nullable and defaults to null, so any
 * subset of values can be supplied.
 */
package model

data class TopCourse(
    val courseId: Int? = null,
    val courseName: String? = null,
    val courseCover: String? = null,
    val intro: String? = null,
    val type: Int? = null,
    val price: Float? = null,
    val browseNum: Int? = null,
    val startTimeFormat: String? = null,
    val isLive: Int? = null
)
