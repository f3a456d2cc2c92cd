/*
 * Immutable job listing record with every field nullable; salary is kept as text, while dateline
 * is an Int.
 */
package model

data class TopJobs(
    val newsId: Int? = null,
    val subject: String? = null,
    val cateName: String? = null,
    val city: String? = null,
    val company: String? = null,
    val salary: String? = null,
    val dateline: Int? = null,
    val url: String? = null
)
