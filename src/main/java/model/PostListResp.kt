/*
 * One page of PostDetail items, with nullable paging counts and data.
 */
package model

data class PostListResp(
    val total: Int?,
    val pages: Int?,
    val pageNum: Int?,
    val data: List<PostDetail>?
)
