/*
 * Reports each playback error by passing the error reason and the video view to the play error
 * view.
 */
package ui.video_play

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.briteria.main.R
import widget.player.PolyvPlayerPlayErrorView

/**
 *@Description: PlayErrorListener
 *Video play error event. playErrorView to show the error reason.
 */
internal class PlayErrorListener(private val activity: VideoPlayActivity) :
    IPolyvOnVideoPlayErrorListener2 {
    override fun onVideoPlayError(playErrorReason: Int): Boolean {
        activity.findViewById<PolyvPlayerPlayErrorView>(R.id.playErrorView).show(
                playErrorReason,
                activity.findViewById<PolyvVideoView>(R.id.videoView)
        )
        // Returns true for every error reason.
        return true
    }
}
