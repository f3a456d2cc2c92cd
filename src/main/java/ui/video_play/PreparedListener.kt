package ui.video_play

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController
import widget.player.PolyvPlayerProgressView

/**
 *@Description: PreparedListener
 * Video prepared: prepare media controller; set progress view max value to the video duration;
 * If change play video bitrate, perform  seek action to the previous position.
 */
internal class PreparedListener(private val activity: VideoPlayActivity) :
    IPolyvOnPreparedListener2 {
    override fun onPrepared() {
        activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).preparedView()
        val polyvPlayerProgressView = activity.findViewById<PolyvPlayerProgressView>(R.id.player_progress_view)
        // Progress max is reset to the video duration on every prepare.
        activity.findViewById<PolyvVideoView>(R.id.videoView).duration.also { polyvPlayerProgressView.setViewMaxValue(it) }

        // After a bitrate change, resume from the saved position, then clear the flag so later
        // prepares skip this seek.
        if (activity.isChangeBit) {
            activity.findViewById<PolyvVideoView>(R.id.videoView).seekTo(activity.changeBitPosition)
            activity.findViewById<PolyvVideoView>(R.id.videoView).start()
            activity.isChangeBit = false
        }
    }
}
