/*
 * Handles a right-side upward swipe by raising video volume in steps of 10, unless the media
 * controller is locked, then shows the new level on the volume view.
 */
package ui.video_play

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController
import widget.player.PolyvPlayerVolumeView

/**
 *@Description: VolumeUpListener
 *Increase video volume, max volume 100.
 */
internal class VolumeUpListener(private val activity: VideoPlayActivity) :
    IPolyvOnGestureRightUpListener {
    override fun callback(start: Boolean, end: Boolean) {
        // A locked controller makes the gesture a no-op, so the volume is not changed.
        if (activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isLocked
        ) {
            return
        }
        var volume = activity.findViewById<PolyvVideoView>(R.id.videoView).volume

        volume += 10

        // Clamps at 100, so a volume of 95 gives 95 + 10 = 105, which becomes 100.
        if (volume > 100) {
            volume = 100
        }
        activity.findViewById<PolyvVideoView>(R.id.videoView).volume = volume
        // The end flag is passed to the volume view along with the value.
        activity.findViewById<PolyvPlayerVolumeView>(R.id.player_volume_view).setViewVolumeValue(volume, end)
    }
}
