/*
 * Toggles the player's media controller on a single tap: a showing controller is hidden, and a
 * hidden one is shown.
 */
package ui.course_detail

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController

internal class ClickGestureListener(
    private val activity: CourseDetailActivity
) : IPolyvOnGestureClickListener {

    override fun callback(start: Boolean, end: Boolean) {
        // The tap is ignored only when the video is neither in a playback state nor ended by
        // exception. Either condition alone lets the toggle run.
        if (!activity.findViewById<PolyvVideoView>(R.id.videoView).isInPlaybackState &&
            !activity.findViewById<PolyvVideoView>(R.id.videoView).isExceptionCompleted
        ) {
            return
        }
        // Unlike the brightness and volume listeners, this one does not check whether the
        // controller is locked.
        if (activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isShowing) {
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).hide()
        } else {
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).show()
        }
    }
}
