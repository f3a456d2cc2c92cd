/*
 * Lowers the player volume by 10 each time the right-side downward gesture fires, and then shows
 * the new level in the volume indicator. The gesture does nothing while the controller is locked.
 */
package ui.course_detail

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController
import widget.player.PolyvPlayerVolumeView

internal class VolumeDownGestureListener(
    private val activity: CourseDetailActivity
) : IPolyvOnGestureRightDownListener {

    override fun callback(start: Boolean, end: Boolean) {
        if (activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isLocked) {
            return
        }
        // A volume of 4 gives -6, which the next line clamps to 0. Ten gestures take the volume
        // from 100 down to 0.
        var volumeValue = (activity.findViewById<PolyvVideoView>(R.id.videoView).volume - 10)
        if (volumeValue < 0) volumeValue = 0
        activity.findViewById<PolyvVideoView>(R.id.videoView).setVolume(volumeValue)
        // The gesture's end flag is passed to the indicator unchanged, along with the clamped
        // value.
        activity.findViewById<PolyvPlayerVolumeView>(R.id.player_volume_view).setViewVolumeValue(volumeValue, end)
    }
}
