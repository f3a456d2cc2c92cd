/*
 * Lowers the screen brightness by a fixed step each time the player's left-side downward gesture
 * fires, and then shows the new level in the brightness indicator view. The gesture does nothing
 * while the media controller is locked.
 */
package ui.course_detail

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener
import com.briteria.main.R
import widget.player.PolyvPlayerLightView
import widget.player.PolyvPlayerMediaController

internal class BrightnessDownGestureListener(
    private val activity: CourseDetailActivity
) : IPolyvOnGestureLeftDownListener {

    override fun callback(start: Boolean, end: Boolean) {
        if (activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isLocked) {
            return
        }
        // The step is 5 below the current level, so a level of 3 gives -2, which the next line
        // clamps to 0.
        var brightnessValue = (activity.findViewById<PolyvVideoView>(R.id.videoView).getBrightness(activity) - 5)
        if (brightnessValue < 0) brightnessValue = 0
        activity.findViewById<PolyvVideoView>(R.id.videoView).setBrightness(activity, brightnessValue)
        // The gesture's end flag is passed to the indicator unchanged, along with the clamped
        // value.
        activity.findViewById<PolyvPlayerLightView>(R.id.player_light_view).setViewLightValue(brightnessValue, end)
    }
}
