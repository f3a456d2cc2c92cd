/*
 * Handles a click on the flow-play prompt by hiding flow_play_layout and then starting playback on
 * the video view.
 */
package ui.polyv_play_back

import android.view.View
import android.widget.TextView
import com.easefun.polyvsdk.video.PolyvVideoView
import com.briteria.main.R

/**
 * 流量播放点击监听器
 *
 * 隐藏流量播放按钮并开始播放视频
 */
internal class FlowPlayClickListener(private val activity: PolyvPlayerActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.findViewById<View>(R.id.flow_play_layout).visibility = View.GONE
        activity.findViewById<PolyvVideoView>(R.id.videoView).start()
    }
}
