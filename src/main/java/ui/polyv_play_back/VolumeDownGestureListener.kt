/*
 * Lowers the volume by 10 on a downward swipe on the right side, unless the media controller is
 * locked. The new value is applied to the video view and then shown in the volume view.
 */
package ui.polyv_play_back

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController
import widget.player.PolyvPlayerVolumeView

/**
 * 右侧向下滑动手势回调，用于减小音量
 *
 * 当播放器处于锁定状态时不处理，否则将音量减少 10 并更新 UI（最小为 0）
 */
internal class VolumeDownGestureListener(private val activity: PolyvPlayerActivity) :
    IPolyvOnGestureRightDownListener {
    override fun callback(start: Boolean, end: Boolean) {
        val mediaController =
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller)
        if (mediaController.isLocked) {
            return
        }
        // The result is clamped at 0, so a volume of 6 gives -4, which becomes 0.
        var volume = activity.findViewById<PolyvVideoView>(R.id.videoView).getVolume() - 10
        if (volume < 0) {
            volume = 0
        }
        activity.findViewById<PolyvVideoView>(R.id.videoView).setVolume(volume)
        // The end flag is passed to the volume view along with the value.
        activity.findViewById<PolyvPlayerVolumeView>(R.id.player_volume_view)
            .setViewVolumeValue(volume, end)
    }
}
