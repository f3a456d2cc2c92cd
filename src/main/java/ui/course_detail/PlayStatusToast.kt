/*
 * Singleton status listener that toasts an error message with the status code whenever the code is
 * below 60. Other statuses produce nothing.
 */
package ui.course_detail

import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener
import util.toast

internal object PlayStatusToast : IPolyvOnVideoStatusListener {

    override fun onStatus(status: Int) {
        if (status < 60) {
            toast("视频播放出错 $status")
        }
    }
}
