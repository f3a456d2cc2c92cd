/*
 * Once the video is prepared, readies the media controller and sets the progress view's maximum to
 * the duration. If the activity's isChangeBit flag is set, it also seeks to changeBitPosition and
 * starts playback.
 */
package ui.polyv_play_back

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2
import com.briteria.main.R

import widget.player.PolyvPlayerMediaController
import widget.player.PolyvPlayerProgressView

internal class PlayerPreparedListener(private val activity: PolyvPlayerActivity) : IPolyvOnPreparedListener2 {
    override fun onPrepared() {
        activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).preparedView()
        activity.findViewById<PolyvPlayerProgressView>(R.id.player_progress_view).setViewMaxValue(
                activity.findViewById<PolyvVideoView>(R.id.videoView).duration)
        if (activity.isChangeBit) {
            activity.findViewById<PolyvVideoView>(R.id.videoView).seekTo(activity.changeBitPosition)
            activity.findViewById<PolyvVideoView>(R.id.videoView).start()
            // Clearing the flag stops later prepare events from seeking back to the same position.
            activity.isChangeBit = false
        }
    }

}
