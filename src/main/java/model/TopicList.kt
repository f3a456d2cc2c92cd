/*
 * Wraps TopicListDetail records with total and pages counts, all nullable and defaulting to null.
 */
package model

data class TopicList(
    val total: Int? = null,
    val pages: Int? = null,
    val records: List<TopicListDetail>? = null
)
