/*
 * Holds a course id, name and cover; each may be null and defaults to null.
 */
package model

data class FoodCourse(val courseId: Int? = null, val courseName: String? = null, val courseCover: String? = null)
