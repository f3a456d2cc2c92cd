/*
 * Shows or hides the media controller on a single tap, hiding it when shown and showing it when
 * hidden. Taps are ignored unless the video view is in playback state or has completed with an
 * exception.
 */
package ui.polyv_play_back

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController

/**
 * 单击手势回调
 *
 * 当视频既不在可播放状态也未异常结束时忽略点击，否则切换媒体控制器的显示状态
 */
internal class SingleClickGestureListener(private val activity: PolyvPlayerActivity) :
    IPolyvOnGestureClickListener {
    override fun callback(start: Boolean, end: Boolean) {
        // The early return needs both checks to fail, so an exception-completed video still lets
        // the controller toggle.
        if (!activity.findViewById<PolyvVideoView>(R.id.videoView).isInPlaybackState()
            && !activity.findViewById<PolyvVideoView>(R.id.videoView).isExceptionCompleted()
        ) {
            return
        }
        val mediaController =
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller)
        // Each tap flips the visibility, so two taps in a row restore the original state.
        if (mediaController.isShowing()) {
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).hide()
        } else {
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).show()
        }
    }
}
