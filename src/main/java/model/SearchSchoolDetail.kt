package model

/**
 * 搜索页学校详情
 */
data class SearchSchoolDetail(
    val id: Int? = null,
    val name: String? = null,
    val schoolCover: String? = null,
    val levelNames: String? = null
)
