/*
 * Holds one news item's fields; every property is nullable and defaults to null.
 */
package model

data class TopNews(
    val newsId: Int? = null,
    val subject: String? = null,
    val descriptions: String? = null,
    val picUrl: String? = null,
    val dateline: Long? = null,
    val url: String? = null
)
