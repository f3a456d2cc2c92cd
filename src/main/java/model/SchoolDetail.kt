package model

/**
 * Tags come both as levelNameList and as the single levelNames string; nothing keeps them
 * consistent.
 */
data class SchoolDetail(
    val nschoolId: Int? = null,//	int	院校id
    val name: String? = null,//	string	院校名称
    val nameEn: String? = null,//	string	院校英文名称
    val schoolCover: String? = null,//	string	院校封面
    val schoolLogo: String? = null,//	string	院校Logo
    val levelNameList: List<String>? = null,//	list<string>	院校标签名称列表
    val intro: String? = null,// 院校介绍
    val levelNames:String? = null
)
