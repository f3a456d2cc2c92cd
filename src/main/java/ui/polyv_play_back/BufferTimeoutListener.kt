/*
 * Reacts to every buffering timeout the player reports with a toast advising lower resolution or a
 * better network.
 */
package ui.polyv_play_back

import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener

import util.toast

/**
 * 视频加载超时监听器
 */
internal object BufferTimeoutListener : IPolyvOnVideoTimeoutListener {
    override fun onBufferTimeout(timeoutSecond: Int, times: Int) {
        toast("视频加载速度缓慢，请切换到低清晰度的视频或调整网络")
    }
}
