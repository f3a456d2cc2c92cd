package model

/**
 * 学校列表响应数据
 */
data class SchoolList(
    val pageNum: Int? = null,
    val total: Int? = null,
    val pages: Int? = null,
    val data: List<SchoolInfo>? = null,
    val type: String? = null
)
