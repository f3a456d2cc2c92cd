/*
 * Passes each playback error reason, together with the video view, to the error view and always
 * returns true to the player.
 */
package ui.polyv_play_back

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.briteria.main.R

import widget.player.PolyvPlayerPlayErrorView

internal class PlayErrorListener(private val activity: PolyvPlayerActivity) : IPolyvOnVideoPlayErrorListener2 {
    override fun onVideoPlayError(playErrorReason: Int): Boolean {
        activity.findViewById<PolyvPlayerPlayErrorView>(R.id.playErrorView).show(playErrorReason,
                activity.findViewById<PolyvVideoView>(R.id.videoView))
        return true
    }
}
