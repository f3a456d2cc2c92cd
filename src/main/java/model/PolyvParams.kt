package model

/**
 * 保利威云课程参数
 *
 * @property videoConfig 视频播放参数
 * @property liveConfig 直播播放参数
 */
data class PolyvParams(
        val videoConfig: VideoConfig? = null,
        val liveConfig: LiveConfig? = null
)
