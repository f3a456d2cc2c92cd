/*
 * Holds one course review; every field defaults to null, and score is a Float.
 */
package model

data class CourseEvaluation(
    val nickname: String? = null,
    val avatar: String? = null,
    val datelineFormat: String? = null,
    val content: String? = null,
    val score: Float? = null
)
