/*
 * When retry is pressed in the error view, this calls the activity's playVideo again with its
 * current videoUrl, bitrate, videoTitle and videoBit fields.
 */
package ui.polyv_play_back

import widget.player.PolyvPlayerPlayErrorView

/**
 * 重试播放监听器
 *
 * 在播放出错后由用户触发重试时调用，重新调用 `playVideo` 使用当前 Activity 中的参数。
 */
internal class RetryPlayListener(private val activity: PolyvPlayerActivity) :
    PolyvPlayerPlayErrorView.IRetryPlayListener {
    override fun onRetry() {
        activity.playVideo(
            activity.videoUrl,
            activity.bitrate,
            activity.videoTitle,
            activity.videoBit
        )
    }
}
