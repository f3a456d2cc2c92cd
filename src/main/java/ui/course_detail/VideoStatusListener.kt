/*
 * Toasts a playback error with its status code for every status below 60. Higher codes are
 * ignored.
 */
package ui.course_detail

import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener

import util.toast

object VideoStatusListener : IPolyvOnVideoStatusListener {
    override fun onStatus(statusCode: Int) {
        when {
            statusCode < 60 -> toast("视频播放出错 $statusCode")
            else -> {
            }
        }
    }
}
