/*
 * Raises the volume by 10 on an upward swipe on the right side, unless the media controller is
 * locked. The new value is applied to the video view and then shown in the volume view.
 */
package ui.polyv_play_back

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController
import widget.player.PolyvPlayerVolumeView

/**
 * 右侧向上滑动手势回调，用于增大音量
 *
 * 当播放器处于锁定状态时不处理，否则将音量增加 10 并更新 UI（最大为 100）
 */
internal class VolumeUpGestureListener(private val activity: PolyvPlayerActivity) :
    IPolyvOnGestureRightUpListener {
    override fun callback(start: Boolean, second: Boolean) {
        val mediaController =
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller)
        if (mediaController.isLocked) {
            return
        }
        // The result is capped at 100, so a volume of 95 gives 105, which is stored as 100.
        var volume = activity.findViewById<PolyvVideoView>(R.id.videoView).getVolume() + 10
        if (volume > 100) {
            volume = 100
        }
        activity.findViewById<PolyvVideoView>(R.id.videoView).setVolume(volume)
        // The second flag takes the place that VolumeDownGestureListener fills with end.
        activity.findViewById<PolyvPlayerVolumeView>(R.id.player_volume_view)
            .setViewVolumeValue(volume, second)
    }
}
