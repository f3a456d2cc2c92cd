/*
 * Shows one fixed toast on every buffer timeout, telling the user to switch to a lower definition
 * or adjust the network.
 */
package ui.video_play

import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener
import util.toast

/**
 *@Description: BufferTimeoutListener
 */
internal object BufferTimeoutListener : IPolyvOnVideoTimeoutListener {
    /**
     * The timeout seconds and the repeat count are ignored.
     */
    override fun onBufferTimeout(timeoutSecond: Int, times: Int)
            = toast("视频加载速度缓慢，请切换到低清晰度的视频或调整网络")
}
