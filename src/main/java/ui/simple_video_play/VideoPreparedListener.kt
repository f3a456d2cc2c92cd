/*
 * When the media is ready, hides the loading spinner, starts the VideoView and sets the player to
 * loop, so the video repeats until it is paused or the screen closes.
 */
package ui.simple_video_play

import android.media.MediaPlayer
import android.view.View
import android.widget.ProgressBar
import android.widget.VideoView

import com.briteria.main.R

/**
 * 准备监听
 */
internal class VideoPreparedListener(private val activity: SimpleVideoPlayActivity) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        // 隐藏加载图标
        activity.findViewById<ProgressBar>(R.id.pb_bar).visibility = View.GONE

        // 开始播放视频
        activity.findViewById<VideoView>(R.id.video_view).start()

        mp.isLooping = true
    }
}
