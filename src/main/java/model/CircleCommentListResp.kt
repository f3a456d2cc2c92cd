/*
 * One page of comments, with total and page counts beside the records.
 */
package model

data class CircleCommentListResp (
    val total: Int? = null,
    val pages: Int? = null,
    val records: List<CircleCommentList>? = null
)
