/*
 * Shows one video whose address comes from the launching intent under Constants.Key.VIDEO_URL.
 * initViews gives that address to the VideoView and attaches VideoPreparedListener and
 * VideoInfoListener, which start looping playback and show or hide the pb_bar spinner. After that,
 * each tap on the video pauses or resumes it, and ivPlay is visible only while paused. onDestroy
 * stops playback and releases the player.
 */
package ui.simple_video_play

import android.view.View
import android.widget.ImageView
import android.widget.VideoView

import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R

import contants.Constants

import unnamed.MainBaseActivity

import util.NoneDoubleClick

class SimpleVideoPlayActivity: MainBaseActivity<SimpleVideoPlayViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Stays empty when the intent has no address, and then initViews skips all player setup.
     */
    private var mVideoUrl: String = ""

    override fun onNoDoubleClick(v: View) {
        when(v.id) {
            R.id.ivBack -> finish()
            R.id.video_view -> {
                // Each tap toggles between paused and playing, and ivPlay is shown only in the
                // paused state.
                if (findViewById<VideoView>(R.id.video_view).isPlaying) {
                    findViewById<VideoView>(R.id.video_view).pause()
                    findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                } else {
                    findViewById<VideoView>(R.id.video_view).start()
                    findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
                }
            }
        }
    }

    override fun initData() {
    }

    override fun initViews() {
        setOnClickListener(this, findViewById(R.id.video_view), findViewById(R.id.ivBack))

        intent?.let {
            mVideoUrl = it.getStringExtra(Constants.Key.VIDEO_URL) ?: ""
        }

        // With no address, the VideoView gets no path and no listeners, so only the click handling
        // set above is active.
        if (mVideoUrl == "") return
        findViewById<VideoView>(R.id.video_view).setVideoPath(mVideoUrl)
        findViewById<VideoView>(R.id.video_view).setOnPreparedListener(VideoPreparedListener(this))
        findViewById<VideoView>(R.id.video_view).setOnInfoListener(VideoInfoListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<VideoView>(R.id.video_view).apply {
            stopPlayback()
            setOnCompletionListener(null)
            setOnPreparedListener(null)
            suspend()
        }
    }

    override fun regObserver() {
    }

    override fun setStartsBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true) //解决状态栏与布局重叠问题
            statusBarColor(R.color.black)
            autoDarkModeEnable(true)
            navigationBarColor("#ffffff")      // 设置底部导航栏颜色
            navigationBarDarkIcon(false)  // 底部导航栏图标不使用深色
        }.init()
    }

    override fun getLayoutID(): Int {
        return R.layout.simple_video_play
    }
}
