package model

/**
 * levelName has no default, so callers must pass it explicitly, even as null.
 */
data class DetailBean(
    val sid: Int? = null,        //   专业ID
    val name: String? = null,        //   专业名称
    val specialtyCover: String? = null,        //   专业封面
    val levelId: Int? = null,        //   专业层次
    val levelName: String?,        //   专业层次名称
    val schoolId: Int? = null,        //   学校id
    val schoolName: String? = null,        //   学校名称
    val intro: String? = null,        //   专业简介
    val h5Url: String? = null,        //   专业详情页面地址
)
