/*
 * Shows a toast telling the user to choose lower definition or check the network whenever
 * buffering times out.
 */
package ui.course_detail

import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener

import util.toast

object BufferTimeoutListener : IPolyvOnVideoTimeoutListener {
    override fun onBufferTimeout(type: Int, bufferSecond: Int) {
        toast("视频加载速度缓慢，请切换到低清晰度的视频或调整网络")
    }
}
