/*
 * Handles an upward swipe on the left of the player by raising screen brightness in steps of 5,
 * unless the media controller is locked, and shows the new value in the brightness indicator view.
 */
package ui.polyv_play_back

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener
import com.briteria.main.R

import widget.player.PolyvPlayerLightView
import widget.player.PolyvPlayerMediaController

/**
 * 左边屏幕上划动，增加亮度
 */
internal class LeftUpGestureListener(private val activity: PolyvPlayerActivity) : IPolyvOnGestureLeftUpListener {

    override fun callback(start: Boolean, end: Boolean) {
        if (activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isLocked) {
            return
        }
        var lightValue = activity.findViewById<PolyvVideoView>(R.id.videoView).getBrightness(activity)
        // Each callback raises the value by 5, with 100 as the ceiling; for example, 97 becomes
        // 102 and is clamped to 100.
        lightValue += 5
        if (lightValue > 100) {
            lightValue = 100
        }
        activity.findViewById<PolyvVideoView>(R.id.videoView).setBrightness(activity, lightValue)
        // The indicator also gets whether the gesture has ended.
        activity.findViewById<PolyvPlayerLightView>(R.id.player_light_view).setViewLightValue(lightValue, end)
    }

}
