/*
 * Holds one circle post, every constructor field nullable and defaulting to null, with a formatted
 * publish time derived from dateline.
 */
package model

import util.DateUtil

/**
 * 圈子首页
 */
data class CircleDetail(
    val articleId: Int? = null,
    val avatar: String? = null,
    val browseNum: String? = null,
    val commentNum: String? = null,
    val content: String? = null,
    val dateline: Long? = null,
    val gender: Int? = null,
    var isFollow: Int? = null,
    var isLike: Int? = null,
    var likesNum: String? = null,
    val nickname: String? = null,
    val uid: String? = null,
    val topicName: String? = null,
    val title: String? = null, //标题
    val type: Int? = null,
    val region: String? = null, //发布的地区
    val special: String? = null,
    val picUrlList: List<String>? = null,
    val topicList: List<TopicListDetail>? = null
) {
    /**
     * A null or zero dateline yields an empty string; any other value is formatted by
     * DateUtil.timeToDateHm.
     */
    val publishTime: String get() = if ((dateline ?: 0L) == 0L) "" else DateUtil.timeToDateHm(dateline ?: 0L)
}
