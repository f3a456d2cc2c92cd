package ui.video_play

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController

/**
 *@Description: GestureDoubleClickListener
 *Double tap detect to control video play or pause.
 * For double tap the lock layout, block play event.
 */
internal class GestureDoubleClickListener(private val activity: VideoPlayActivity) :
    IPolyvOnGestureDoubleClickListener {
    override fun callback() {
        val polyvVideoView = activity.findViewById<PolyvVideoView>(R.id.videoView)


        // Double taps are ignored unless the view is in a playback state or ended by exception.
        if (!(polyvVideoView.isInPlaybackState || activity.findViewById<PolyvVideoView>(R.id.videoView).isExceptionCompleted)) {
            return
        }

        // A locked controller blocks double taps, so play or pause never changes while locked.
        if (!activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isLocked) {
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).playOrPause()
        }
    }
}
