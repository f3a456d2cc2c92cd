/*
 * Handles a downward swipe on the left of the player by lowering screen brightness in steps of 5,
 * unless the media controller is locked, and shows the new value in the brightness indicator view.
 */
package ui.polyv_play_back

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener
import com.briteria.main.R

import widget.player.PolyvPlayerLightView
import widget.player.PolyvPlayerMediaController

/**
 * 左边屏幕下划动，减低亮度
 */
internal class LeftDownGestureListener(private val activity: PolyvPlayerActivity) : IPolyvOnGestureLeftDownListener {

    override fun callback(start: Boolean, end: Boolean) {
        if (activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isLocked) {
            return
        }
        var lightValue = activity.findViewById<PolyvVideoView>(R.id.videoView).getBrightness(activity)
        // Each callback lowers the value by 5, with 0 as the floor; for example, 3 becomes -2 and
        // is clamped to 0.
        lightValue -= 5
        if (lightValue < 0) {
            lightValue = 0
        }
        activity.findViewById<PolyvVideoView>(R.id.videoView).setBrightness(activity, lightValue)
        // The indicator also gets whether the gesture has ended.
        activity.findViewById<PolyvPlayerLightView>(R.id.player_light_view).setViewLightValue(lightValue, end)
    }

}
