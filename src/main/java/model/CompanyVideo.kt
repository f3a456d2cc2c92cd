/*
 * Holds the video nested in CompanyDetail, with every field nullable and null by default; detail
 * holds a list of PlayBackInfoDetail entries.
 */
package model

data class CompanyVideo(
    val imageFirst: String? = null,
    val videoName: String? = null,
    val plat: String? = null,
    val vid: String? = null,
    val videoSecond: Int? = null,
    val videoSize: Long? = null,
    val detail: List<PlayBackInfoDetail>? = null
)
