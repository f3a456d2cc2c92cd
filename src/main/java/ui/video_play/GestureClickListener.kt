/*
 * Toggles the media controller on a single tap, hiding it when it is shown and showing it
 * otherwise. Taps do nothing unless the video is in a playback state or has completed by
 * exception.
 */
package ui.video_play

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController

/**
 *@Description: GestureClickListener
 *Single tap gesture operation, if play media controller is show,
 * do media controller hide operation, otherwise show it.
 */
internal class GestureClickListener(private val activity: VideoPlayActivity) :
    IPolyvOnGestureClickListener {
    override fun callback(start: Boolean, end: Boolean) {
        val polyvVideoView = activity.findViewById<PolyvVideoView>(R.id.videoView)
        // The tap counts only in a playback state or after an exception completion, and unlike the
        // swipe listeners, this one does not check the controller's lock.
        if (!(polyvVideoView.isInPlaybackState || activity.findViewById<PolyvVideoView>(R.id.videoView).isExceptionCompleted)) {
            return
        }

        // isShowing is read just before the toggle, so each tap flips whatever state the
        // controller is in at that moment.
        if (activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).isShowing)
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).hide()
        else
            activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).show()
    }
}
