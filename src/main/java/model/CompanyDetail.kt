/*
 * Carries a company's profile as nullable properties defaulting to null, so an instance can be
 * built from any subset of fields.
 */
package model

/**
 * Longitude and latitude are separate nullable Doubles, so either one may be missing on its own.
 */
data class CompanyDetail(
    val scaleName: String? = null,
    val financeName: String? = null,
    val industryOneName: String? = null,
    val corpName: String? = null,
    val corpLogo: String? = null,
    val video: CompanyVideo? = null,
    val imgList: List<String>? = null,
    val address: String? = null,
    val labelList: List<String>? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val corpDesc: String? = null,
    val corpUrl: String? = null,
    val h5Url: String? = null,
    val isCollect: Int? = null
)
