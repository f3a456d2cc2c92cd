/*
 * Holds one page of reviews; total, pages and data all default to null.
 */
package model

data class CourseEvaluationResp(
    val total: Int? = null,
    val pages: Int? = null,
    val data: List<CourseEvaluation>? = null
)
