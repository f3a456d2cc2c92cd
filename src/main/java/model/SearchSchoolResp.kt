package model

/**
 * 搜索页学校响应数据
 */
data class SearchSchoolResp(
    val total: Int? = null,
    val pages: Int? = null,
    val data: List<SearchSchoolDetail>? = null
)
