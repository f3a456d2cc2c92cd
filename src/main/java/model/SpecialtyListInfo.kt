package model

/**
 * 专业类别列表信息
 */
data class SpecialtyListInfo(
        val total: Int? = null,
        val pages: Int? = null,
        val pageNum: Int? = null,
        val data: List<SpecialtyDetail1>? = null
)
