/*
 * Handles a right-side downward swipe by lowering video volume in steps of 10, unless the media
 * controller is locked, then shows the new level on the volume view.
 */
package ui.video_play

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController
import widget.player.PolyvPlayerVolumeView

/**
 *@Description: VolumeDownListener
 *Decrease video volume, min volume 0.
 */
internal class VolumeDownListener(private val activity: VideoPlayActivity) :
    IPolyvOnGestureRightDownListener {
    override fun callback(start: Boolean, end: Boolean) {
        // A locked controller makes the gesture a no-op, so the volume is not changed.
        if (activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isLocked
        ) {
            return
        }
        var volume = activity.findViewById<PolyvVideoView>(R.id.videoView).volume

        volume -= 10

        // Clamps at 0, so a volume of 4 gives 4 - 10 = -6, which becomes 0.
        if (volume < 0) {
            volume = 0
        }
        activity.findViewById<PolyvVideoView>(R.id.videoView).volume = volume
        // The end flag is passed to the volume view along with the value.
        activity.findViewById<PolyvPlayerVolumeView>(R.id.player_volume_view).setViewVolumeValue(volume, end)
    }

}
