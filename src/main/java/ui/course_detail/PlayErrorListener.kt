/*
 * Shows the player's error view for every playback error, passing it the reason code and the video
 * view.
 */
package ui.course_detail

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.briteria.main.R
import widget.player.PolyvPlayerPlayErrorView

internal class PlayErrorListener(
    private val activity: CourseDetailActivity
) : IPolyvOnVideoPlayErrorListener2 {

    override fun onVideoPlayError(playErrorReason: Int): Boolean {
        activity.findViewById<PolyvPlayerPlayErrorView>(R.id.playErrorView)
            .show(playErrorReason, activity.findViewById<PolyvVideoView>(R.id.videoView))
        // Returns true for every error reason, with no case where it reports false.
        return true
    }
}
