/*
 * One stream of a video: its type yields a bit-rate rank, and curPosition, outside the
 * constructor, is left out of equals and copy.
 */
package model

data class PlayBackInfoDetail(
        val id: Int? = null,
        val type: String? = null,
        val videoUrl: String? = null,
        val videoId: Int? = null,
        val videoSize: Long? = null
) {
    /**
     * 不同类型视频对应的码率
     */
    val bitRate: Int
        get() {
            // Null or unlisted types reach the return of 0; mp4_high, for example, gives 2.
            when (type) {
                "mp4_fluent" -> {
                    return 1
                }
                "mp4_high" -> {
                    return 2
                }
                "mp4_super" -> {
                    return 3
                }
            }
            return 0
        }

    /** A downloaded lesson's entry: its bit rate name is the stream type. */
    constructor(bitRateName: String?) : this(type = bitRateName)

    //暂存当前播放位置
    var curPosition = 0
}
