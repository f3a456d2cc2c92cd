/*
 * Runs when the player reports it is prepared. It readies the media controller and sets the
 * progress view's maximum to the video's duration. When a bitrate switch is pending, it also
 * restores the earlier position and resumes playback.
 */
package ui.course_detail

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController
import widget.player.PolyvPlayerProgressView

internal class PreparedListener(
    private val activity: CourseDetailActivity
) : IPolyvOnPreparedListener2 {

    override fun onPrepared() {
        activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).preparedView()
        // The maximum comes from the freshly prepared video, so it changes whenever a new stream
        // is prepared.
        activity.findViewById<PolyvPlayerProgressView>(R.id.player_progress_view)
            .setViewMaxValue(activity.findViewById<PolyvVideoView>(R.id.videoView).duration)
        // After a bitrate switch, resume from the position saved before switching
        if (activity.isChangeBit) {
            // The seek happens before start, so playback resumes at changeBitPosition rather than
            // at the beginning.
            activity.findViewById<PolyvVideoView>(R.id.videoView).seekTo(activity.changeBitPosition)
            activity.findViewById<PolyvVideoView>(R.id.videoView).start()
            // The flag is cleared afterwards, so a later prepare event does not jump back to the
            // saved position again.
            activity.isChangeBit = false
        }
    }
}
