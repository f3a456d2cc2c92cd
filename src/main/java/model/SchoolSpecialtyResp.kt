package model

/**
 * 学校下的专业响应数据
 */
data class SchoolSpecialtyResp(
    val total: Int? = null,
    val pages: Int? = null,
    val data: List<SpecialtyDetail>? = null
)
