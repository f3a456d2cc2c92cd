/*
 * One page of question collection details plus paging counts, all optional.
 */
package model

data class QuestionCollectionInfo(
    val total: Int? = null,
    val pages: Int? = null,
    val pageNum: Int? = null,
    val data: List<QuestionCollectionDetail>? = null
)
