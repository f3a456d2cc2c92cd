/*
 * Retries playback by replaying the activity's current video.
 */
package ui.video_play

import widget.player.PolyvPlayerPlayErrorView

/**
 *@Description: PlayRetryListener
 * Retry play video callback.
 */
internal class PlayRetryListener(private val activity: VideoPlayActivity) :
    PolyvPlayerPlayErrorView.IRetryPlayListener {
    /**
     * The URL, bitrate and videoBit are read at retry time, not when the listener is created.
     */
    override fun onRetry() = activity.playVideo(activity.videoUrl, activity.bitrate, activity.videoBit)
}
