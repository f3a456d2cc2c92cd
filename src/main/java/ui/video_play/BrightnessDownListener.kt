/*
 * Handles a left-side downward swipe by lowering screen brightness in steps of 5, unless the media
 * controller is locked, then shows the new level on the light view.
 */
package ui.video_play

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener
import com.briteria.main.R
import widget.player.PolyvPlayerLightView
import widget.player.PolyvPlayerMediaController

/**
 *@Description: BrightnessDownListener
 *Decrease screen brightness, min brightness 0.
 */
internal class BrightnessDownListener(private val activity: VideoPlayActivity) :
    IPolyvOnGestureLeftDownListener {
    override fun callback(start: Boolean, end: Boolean) {
        // A locked controller makes the gesture a no-op, so brightness and the light view stay
        // unchanged.
        if (activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isLocked
        ) {
            return
        }
        var brightness = activity.findViewById<PolyvVideoView>(R.id.videoView).getBrightness(activity)

        brightness -= 5

        // Clamps at 0, so a brightness of 3 gives 3 - 5 = -2, which becomes 0.
        if (brightness < 0) {
            brightness = 0
        }
        activity.findViewById<PolyvVideoView>(R.id.videoView).setBrightness(activity, brightness)
        // The end flag is passed to the light view along with the value.
        activity.findViewById<PolyvPlayerLightView>(R.id.player_light_view).setViewLightValue(brightness, end)
    }
}
