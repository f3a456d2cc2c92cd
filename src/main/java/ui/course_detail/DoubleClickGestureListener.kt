/*
 * Toggles play and pause on a double tap. It works only when the video is playing or has ended by
 * exception, and the media controller is not locked.
 */
package ui.course_detail

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController

internal class DoubleClickGestureListener(
    private val activity: CourseDetailActivity
) : IPolyvOnGestureDoubleClickListener {

    override fun callback() {
        // This is the same gate as the single-tap listener: either state lets the gesture through.
        if (!activity.findViewById<PolyvVideoView>(R.id.videoView).isInPlaybackState &&
            !activity.findViewById<PolyvVideoView>(R.id.videoView).isExceptionCompleted
        ) {
            return
        }
        // A locked controller swallows the double tap silently, with no feedback.
        if (!activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isLocked) {
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).playOrPause()
        }
    }
}
