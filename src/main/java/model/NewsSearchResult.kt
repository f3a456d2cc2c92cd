/*
 * One page of news search results with paging counts, where every field is nullable.
 */
package model

data class NewsSearchResult(
    val total: Int?,
    val pages: Int?,
    val pageNum: Int?,
    val data: List<NewsDetail>?
)
