package model

/**
 * 搜索页专业详情
 */
data class SearchSpecialtyDetail(
    val name: String? = null,
    val specialtyCover: String? = null,
    val levelName: String? = null,
    val schoolName: String? = null,
    val h5Url: String? = null
)
