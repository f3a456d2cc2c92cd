/*
 * Describes a playback video and its streams; videoTitle sits outside the constructor, so equals
 * and copy ignore it.
 */
package model

data class PlayBackInfo(
        val videoName: String?=null,
        val plat: String?=null,
        val vid: String?=null,
        val videoSecond: Int?=null,
        val videoSize: Long?=null,
        val detail: List<PlayBackInfoDetail>? = null,
        val imageFirst: String? = null
) {
    var videoTitle: String? = null
}
