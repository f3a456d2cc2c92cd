/*
 * Pairs an optional id with a subject string; both default to null.
 */
package model

data class SearchTerm(
    val id: Int? = null,
    val subject: String? = null
)
