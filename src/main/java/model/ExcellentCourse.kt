/*
 * Groups TopCourse entries under a category name and id; all fields default to null.
 */
package model

data class ExcellentCourse(val categoryName: String? = null, val categoryId: Int? = null, val courses: List<TopCourse>? = null)
