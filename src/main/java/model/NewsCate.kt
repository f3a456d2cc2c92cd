/*
 * A news category with its articles, where every field is nullable.
 */
package model

data class NewsCate(
    val catid: Int?,
    val cateName: String?,
    val news: List<NewsDetail>?
)
