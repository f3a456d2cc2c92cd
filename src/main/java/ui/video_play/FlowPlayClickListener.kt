package ui.video_play

import com.easefun.polyvsdk.video.PolyvVideoView
import com.briteria.main.R

/**
 *@Description: FlowPlayClickListener
 * Click hides the flow play prompt and starts the video.
 */
internal class FlowPlayClickListener(private val activity: VideoPlayActivity) :
    android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // The prompt is set to GONE before starting, so it cannot be tapped again once playback
        // begins.
        activity.findViewById<android.view.View>(R.id.flow_play_layout).visibility = android.view.View.GONE
        activity.findViewById<PolyvVideoView>(R.id.videoView).start()
    }
}
