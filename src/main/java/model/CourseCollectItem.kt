/*
 * Holds one collected course entry. Every field is nullable and has no default, so every argument
 * must be passed, even as null.
 */
package model

data class CourseCollectItem(
    val courseId: Int?,
    val courseName: String?,
    val courseCover: String?,
    val type: Int?,
    val periodNums: Int?,
    val intro: String?,
    val isClose: Int?,
    val price: String?
)
