/*
 * Handles a left-side upward swipe by raising screen brightness in steps of 5, unless the media
 * controller is locked, then shows the new level on the light view.
 */
package ui.video_play

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener
import com.briteria.main.R
import widget.player.PolyvPlayerLightView
import widget.player.PolyvPlayerMediaController

/**
 *@Description: BrightnessUpListener
 *Increase screen brightness, max brightness 100.
 */
internal class BrightnessUpListener(private val activity: VideoPlayActivity) :
    IPolyvOnGestureLeftUpListener {
    override fun callback(start: Boolean, end: Boolean) {
        // A locked controller makes the gesture a no-op, so brightness and the light view stay
        // unchanged.
        if (activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isLocked
        ) {
            return
        }
        var brightness = activity.findViewById<PolyvVideoView>(R.id.videoView).getBrightness(activity)

        brightness += 5

        // Clamps at 100, so a brightness of 98 gives 98 + 5 = 103, which becomes 100.
        if (brightness > 100) {
            brightness = 100
        }
        activity.findViewById<PolyvVideoView>(R.id.videoView).setBrightness(activity, brightness)
        // The end flag is passed to the light view along with the value.
        activity.findViewById<PolyvPlayerLightView>(R.id.player_light_view).setViewLightValue(brightness, end)
    }
}
