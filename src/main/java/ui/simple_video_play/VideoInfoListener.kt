/*
 * Keeps the pb_bar spinner in step with player buffering, reading the views straight from the
 * owning SimpleVideoPlayActivity.
 */
package ui.simple_video_play

import android.media.MediaPlayer
import android.view.View
import android.widget.ProgressBar

import com.briteria.main.R

/***
 *
 * 监听在视频播放时，相关操作和状态
 * MEDIA_INFO_VIDEO_TRACK_LAGGING = 700 多个视频流，当前播放的流，播放卡顿了
 * MEDIA_INFO_BUFFERING_START = 701 视频缓冲开始
 * MEDIA_INFO_BUFFERING_END = 702 视频缓冲结束，也就是表明视频缓冲结束了，会立马播放
 * MEDIA_INFO_NETWORK_BANDWIDTH = 703 下载速度变化了
 * MEDIA_INFO_BAD_INTERLEAVING = 800
 * MEDIA_INFO_NOT_SEEKABLE = 801 不可达，不可以寻址
 *
 */
internal class VideoInfoListener(private val activity: SimpleVideoPlayActivity) : MediaPlayer.OnInfoListener {

    /**
     * Any info code other than buffering start hides the spinner, so buffering end, a lagging
     * track or a bandwidth change all clear it. Returning true marks every event as handled.
     */
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        /**
         * 如果是缓冲，则显示图标，其他情况则隐藏
         * **/
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            activity.findViewById<ProgressBar>(R.id.pb_bar).visibility = View.VISIBLE
        } else {
            activity.findViewById<ProgressBar>(R.id.pb_bar).visibility = View.GONE
        }
        return true
    }
}
