/*
 * Reacts to network type changes during online video playback. On mobile data without permission,
 * it pauses a playing video and shows the data-usage prompt with its cancel button hidden. On
 * Wi-Fi, it hides that prompt and continues playback. Views are looked up from the activity on
 * every call.
 */
package ui.polyv_play_back

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.easefun.polyvsdk.video.PolyvVideoView
import com.briteria.main.R
import widget.player.PolyvNetworkDetection

/**
 * 网络监听器
 */
class NetworkChangedListener(
    private val networkDetection: PolyvNetworkDetection,
    private val activity: PolyvPlayerActivity
) : PolyvNetworkDetection.IOnNetworkChangedListener {


    override fun onChanged(type: Int) {
        val videoView = activity.findViewById<PolyvVideoView>(R.id.videoView)
        val flowPlayLayout = activity.findViewById<LinearLayout>(R.id.flow_play_layout)
        // Local playback uses no network, so network changes are ignored.
        if (videoView.isLocalPlay) return
        if (networkDetection.isMobileType) {//移动网络
            if (!networkDetection.isAllowMobile) {
                if (videoView.isPlaying) {
                    videoView.pause(true)

                    flowPlayLayout.visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.cancel_flow_play_button).visibility = View.GONE
                }

            }
        } else if (networkDetection.isWifiType) {//wifi网络
            // Acts only while the prompt is visible, so a plain switch to Wi-Fi leaves playback
            // untouched.
            if (flowPlayLayout.visibility == View.VISIBLE) {
                flowPlayLayout.visibility = View.GONE
                // Resumes if the player still holds a loaded video; otherwise reloads it from the
                // activity's stored url, bitrate, title and videoBit.
                if (videoView.isInPlaybackState) videoView.start() else activity.playVideo(
                    activity.videoUrl,
                    activity.bitrate,
                    activity.videoTitle,
                    activity.videoBit
                )
            }
        }

    }
}
