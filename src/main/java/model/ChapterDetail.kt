/*
 * Holds a chapter's period, video and timing data, and derives display text from it: a duration
 * from videoSecond, a start-to-end time range, and a status label chosen by isOver.
 */
package model

import util.DateUtil

data class ChapterDetail(
        var periodId: Int?=null,
        var periodName: String?=null,
        var videoId: Int?,
        var startTime: String?=null,
        var endTime: String?=null,
        var status: String?=null,
        val isOver: Int?=null,
        val videoSecond: Long?=null,
        val isTryLook: Int?=null
) {
    var isPlaying: Boolean?=null
    /** Same as isPlaying. */
    var playing: Boolean?
        get() = isPlaying
        /**
         * Writes through to isPlaying; the JVM name avoids a clash with setPlaying, which
         * isPlaying already generates.
         */
        @JvmName("setPlayingValue") set(value) { isPlaying = value }
    var parentIndex: Int? = null
    var childIndex: Int? = null

    /**
     * A null videoSecond counts as zero seconds.
     */
    val timeLength: String get() = DateUtil.getTimeHms(videoSecond ?:0)

    fun getTime(): String = DateUtil.getStrToTimeYMdHm(startTime).plus("-").plus(DateUtil.getStrToTimeHm(endTime))

    fun getLiveStatus(): String {
        // Any isOver outside 1 to 4, including null, yields an empty string.
        return when (isOver) {
            1 -> {
                "暂未开始"
            }
            2 -> {
                "正在直播"
            }
            3 -> {
                "暂无回放"
            }
            4 -> {
                "观看回放"
            }
            else -> ""
        }
    }
}
