/*
 * Singleton listener that shows one fixed advisory toast whenever the player reports a buffering
 * timeout.
 */
package ui.course_detail

import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener
import util.toast

internal object BufferTimeoutToast : IPolyvOnVideoTimeoutListener {

    /**
     * Both arguments are ignored, so every timeout shows the same message.
     */
    override fun onBufferTimeout(timeoutSecond: Int, times: Int) {
        toast("视频加载速度缓慢，请切换到低清晰度的视频或调整网络")
    }
}
