package model

/**
 * All fields default to null.
 */
data class PaperListInfo(
    val total: Int? = null,
    val pages: Int? = null,
    val pageNum: Int? = null,
    val data: List<PaperDetail>? = null
)
