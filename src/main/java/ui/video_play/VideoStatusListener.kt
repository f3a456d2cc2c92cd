/*
 * Shows a toast with the status number for some playback statuses.
 */
package ui.video_play

import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener
import util.toast

/**
 *@Description: VideoStatusListener
 */
internal object VideoStatusListener : IPolyvOnVideoStatusListener {

    override fun onStatus(status: Int) {
        // Statuses of 60 and above pass silently.
        if (status < 60) {
            toast("视频播放出错 $status")
        }
    }
}
