/*
 * Toggles play and pause on a double tap through the media controller, but only when the video
 * view is in playback state or has completed with an exception, and the controller is not locked.
 */
package ui.polyv_play_back

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController

/**
 * 双击手势回调，触发播放/暂停切换
 *
 * 若播放器处于播放状态或异常完成状态，则在未加锁时触发播放/暂停
 */
internal class DoubleClickGestureListener(private val activity: PolyvPlayerActivity) :
    IPolyvOnGestureDoubleClickListener {
    override fun callback() {
        // The early return needs both checks to fail, so an exception-completed video still reacts
        // to a double tap.
        if (!activity.findViewById<PolyvVideoView>(R.id.videoView).isInPlaybackState()
            && !activity.findViewById<PolyvVideoView>(R.id.videoView).isExceptionCompleted()
        ) {
            return
        }
        if (!activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isLocked) {
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller)
                .playOrPause()
        }
    }
}
