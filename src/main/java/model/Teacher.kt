/*
 * Teacher record where every field is nullable and defaults to null; only teacherId is read-only.
 */
package model

data class Teacher(
    val teacherId: Int? = null,
    var teacherName: String? = null,
    var position: String? = null,
    var image: String? = null,
    var introduce: String? = null
)
