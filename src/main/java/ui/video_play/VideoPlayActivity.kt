/*
 * Plays a course video in the Polyv player, choosing among bitrate variants passed in the
 * launching intent as JSON. initData starts the Polyv config request, fills the variant list and
 * the default url and bitrate from the first entry, and then wires up the player, the error view
 * and network detection. playVideo is reached from initPolyv after credentials are applied, from
 * the Wi-Fi branch of the network listener and from the settings result. All three reuse the
 * stored videoUrl, bitrate and videoBit. The two horizontal swipe listeners share fastForwardPos
 * as a pending seek target, which is reset to 0 after each finished gesture.
 */
package ui.video_play

import android.content.Intent
import android.view.View

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener
import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.video_play_layout.*

import model.PlayBackInfoDetail

import unnamed.MainBaseActivity

import util.DisplayUtils
import util.GsonUtil
import util.PolyvScreenUtils
import util.SharePreferenceUtil

import widget.player.PolyvNetworkDetection

/**
 * 课程详情播放页面
 */

class VideoPlayActivity : MainBaseActivity<VideoPlayViewModel>() {
    /**
     * 视频的链接地址
     */
    var videoUrl: String = ""

    /**
     * 所有设置的码率所对应的可播放视频信息
     */
    var videoBit: MutableList<PlayBackInfoDetail> = arrayListOf()

    /**
     * 码率值
     */
    var bitrate: Int = 0

    /**
     * 视频的码率发生改变对应的操作
     */
    var changeBitPosition: Int = 0

    /**
     * 码率发生改变
     */
    var isChangeBit = false;

    /**
     * 快进键进度
     */
    private var fastForwardPos = 0

    //网络检测
    private var networkDetection: PolyvNetworkDetection? = null

    override fun initData() {
        // The request is started before the intent is parsed; the callback object built from this
        // activity must accept the four credential strings that getPolivConfig's function type
        // declares.
        mViewModel.getPolivConfig(InitPolyvReference(this))
        // A missing extra, a null parse result or an empty list leaves videoBit and videoUrl
        // empty, so a later playVideo returns without setting a path.
        intent?.getStringExtra(Constants.Key.COMPANY_VIDEO_INFO)?.apply {
            GsonUtil.jsonToList(this, PlayBackInfoDetail::class.java)?.apply {
                if (isNotEmpty()) {
                    videoBit.addAll(this)
                    // The first variant is the default; a null url becomes empty so that
                    // playVideo's early return covers it.
                    videoUrl = this[0].videoUrl ?: ""
                    bitrate = this[0].bitRate
                }
            }
        }
        initVideoView()
        initPlayErrorView()
        initNetworkDetection()
        PolyvScreenUtils.generateHeight16_9(this@VideoPlayActivity)
    }

    /**
     * 初始化视频
     */
    private fun initVideoView() {
        // The buffering indicator and the video view are bound to each other in both directions.
        videoView.setPlayerBufferingIndicator(loadingLayout)
        loadingLayout.bindVideoView(videoView)
        videoView.setNeedGestureDetector(true)//是否需要手势操作
        videoView.setSeekType(0)
        videoView.setLoadTimeoutSecond(false, 60)//设置加载超时时间
        videoView.setBufferTimeoutSecond(false, 30)//设置缓冲超时时间
        videoView.disableScreenCAP(this, false)//屏幕录制和截屏

        player_media_controller.setShowSelectNum(false)//是否显示视频选集
        player_media_controller.setShowDownload(false)//是否显示视频缓存
        player_media_controller.setShowCollect(false)//是否显示收藏
        player_media_controller.setShowShare(false)//是否显示分享
        player_media_controller.setUseDefault(false) //是否使用默认的播放器设置
        player_media_controller.initConfig(view_layout)

        videoView.setMediaController(player_media_controller)//设置播放器控制器
        (videoView as PolyvVideoViewListenerEvent).setOnPreparedListener(PreparedListener(this))

        // Keeps the picture-in-picture action in step with playback: pause and completion show the
        // play icon, and play shows the pause icon.
        videoView.setOnPlayPauseListener(object : IPolyvOnPlayPauseListener {
            override fun onPause() {
                player_media_controller.updatePictureInPictureActions(
                    R.drawable.polyv_btn_play_port,
                    "pause",
                    1,
                    1
                )
            }

            override fun onPlay() {
                player_media_controller.updatePictureInPictureActions(
                    R.drawable.polyv_btn_pause_port,
                    "start",
                    2,
                    2
                )
            }

            override fun onCompletion() {
                player_media_controller.updatePictureInPictureActions(
                    R.drawable.polyv_btn_play_port,
                    "pause",
                    1,
                    1
                )
            }
        })
        videoView.setOnVideoTimeoutListener(BufferTimeoutListener)
        videoView.setOnVideoStatusListener(VideoStatusListener)
        videoView.setOnVideoPlayErrorListener(PlayErrorListener(this))
        videoView.setOnGestureLeftUpListener(BrightnessUpListener(this))//左上滑动监听
        videoView.setOnGestureLeftDownListener(BrightnessDownListener(this))//左下滑动监听
        videoView.setOnGestureRightUpListener(VolumeUpListener(this))//右上滑动监听
        videoView.setOnGestureRightDownListener(VolumeDownListener(this))//右下滑动监听
        // Rewinds: each callback moves the pending target back by times*1000 from the position
        // captured at gesture start, and only the final callback, with end true, seeks.
        videoView.setOnGestureSwipeLeftListener(object : IPolyvOnGestureSwipeLeftListener() {
            override fun callback(start: Boolean, times: Int, end: Boolean) {
                if (player_media_controller.isLocked) {
                    return
                }
                // A value of 0 means no gesture is in progress, so the first callback seeds the
                // target from the current position.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.currentPosition
                }

                if (end) {
                    // Turns the -1 marker back into the start of the video before seeking.
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0
                    }
                    // The seek happens only when the controller's canDragSeek accepts the target;
                    // otherwise the gesture ends without moving.
                    if (player_media_controller.canDragSeek(fastForwardPos)) {
                        videoView.seekTo(fastForwardPos)
                        if (videoView.isCompletedState //VideoView在播放完成状态下调用seekTo后需要调用start()或者resume()接口触发播放。
                        ) {
                            videoView.start()
                        }
                    }
                    // Reset so that the next gesture reseeds from the live position.
                    fastForwardPos = 0
                } else {
                    fastForwardPos -= times * 1000
                    // A target at or below 0 is stored as -1, because 0 would make the next
                    // callback reseed from the current position. For example, position 2500 with
                    // times 3 gives -500, which is stored as -1, and the end callback then seeks
                    // to 0.
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1
                    }
                }
                // Runs on every callback; on the end callback the target has already been reset,
                // so 0 is passed with end true.
                player_progress_view.setViewProgressValue(
                    fastForwardPos,
                    videoView.duration,
                    end,
                    false
                )
            }
        })
        // Fast-forwards by the same scheme, adding times*1000 and clamping to the duration at each
        // step, so no marker value is needed.
        videoView.setOnGestureSwipeRightListener(object : IPolyvOnGestureSwipeRightListener() {
            override fun callback(start: Boolean, times: Int, end: Boolean) {
                if (player_media_controller.isLocked) {
                    return
                }
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.currentPosition
                }

                if (end) {
                    if (fastForwardPos > videoView.duration) {
                        fastForwardPos = videoView.duration
                    }
                    if (player_media_controller.canDragSeek(fastForwardPos)) {
                        // Outside the completed state a plain seek is enough. After completion, a
                        // target equal to the duration does nothing, and any earlier target seeks
                        // and then calls start, as the rewind branch explains.
                        if (!videoView.isCompletedState) {
                            videoView.seekTo(fastForwardPos)//快进
                        } else {
                            if (videoView.isCompletedState && fastForwardPos != videoView.duration) {//在一播放完成重新播放
                                videoView.seekTo(fastForwardPos)
                                videoView.start()
                            }
                        }
                    }
                    fastForwardPos = 0
                } else {
                    fastForwardPos += times * 1000
                    // For example, duration 60000, position 58000 and times 3 give 61000, which is
                    // clamped to 60000.
                    if (fastForwardPos > videoView.duration) {
                        fastForwardPos = videoView.duration
                    }
                }
                player_progress_view.setViewProgressValue(
                    fastForwardPos,
                    videoView.duration,
                    end,
                    true
                )
            }
        })
        videoView.setOnGestureClickListener(GestureClickListener(this))
        videoView.setOnGestureDoubleClickListener(GestureDoubleClickListener(this))
        flow_play_button.setOnClickListener(flowButtonOnClickListener)
        cancel_flow_play_button.setOnClickListener(FlowPlayClickListener(this))
    }


    /**
     * Initialized at construction, so it is already set when initVideoView attaches it during
     * initData.
     */
    private var flowButtonOnClickListener: View.OnClickListener? = SettingLaunchClickListener(this)

    private fun initPlayErrorView() {
        playErrorView.setRetryPlayListener(PlayRetryListener(this))
    }

    private val topMargin = (DisplayUtils.getScreenHeight() * 0.3).toInt()

    private fun initNetworkDetection() {
        // Kept in a field so that onActivityResult and onDestroy can reach the same detector.
        val detection = PolyvNetworkDetection(this)
        this.networkDetection = detection
        player_media_controller.setPolyvNetworkDetetion(
            detection,
            flow_play_layout,
            flow_play_button,
            cancel_flow_play_button
        )
        detection.setOnNetworkChangedListener(object :
            PolyvNetworkDetection.IOnNetworkChangedListener {
            override fun onChanged(networkType: Int) {
                //本地播放不处理网络变化
                if (videoView.isLocalPlay) {
                    return
                }
                if (detection.isMobileType) {
                    // On mobile data without permission, only a video that is actually playing is
                    // paused. The flow layout is shown with the cancel button hidden, which leaves
                    // flow_play_button, and that button opens settings.
                    if (!detection.isAllowMobile) {
                        if (videoView.isPlaying) {
                            videoView.pause(true)
                            flow_play_layout.visibility = View.VISIBLE
                            cancel_flow_play_button.visibility = View.GONE
                        }
                    }


                } else if (detection.isWifiType) {
                    // Acts only when the flow layout is up, that is, when playback was held back
                    // for mobile data. It resumes if the player is still in a playback state, and
                    // otherwise loads the stored url again.
                    if (flow_play_layout.visibility == View.VISIBLE) {
                        flow_play_layout.visibility = View.GONE
                        if (videoView.isInPlaybackState) {
                            videoView.start()
                        } else {
                            playVideo(videoUrl, bitrate, videoBit)
                        }
                    }
                }
            }
        })
    }

    /**
     * 上传视频的链接地址和多倍率列表
     */
    fun playVideo(url: String, bitrate: Int, videoBit: List<PlayBackInfoDetail>) {
        // The fields are updated before the empty check, so later calls from the network listener
        // or the settings result reuse these values.
        this.videoUrl = url
        this.bitrate = bitrate
        if (url.isEmpty()) return
        player_media_controller.setVideoTitle("")
        player_media_controller.setVideoBit(videoBit)
        videoView.setVideoPath(url)
    }


    /**
     * 初始化polyv视频播放
     */
    fun initPolyv(userid: String, secretkey: String, readtoken: String, writetoken: String) {
        PolyvCommonLog.setDebug(true)
        val client = PolyvSDKClient.getInstance()
        // Credentials are applied before playVideo, so the path is set on a client that is already
        // configured.
        client.settingsWithUserid(userid, secretkey, readtoken, writetoken)
        playVideo(videoUrl, bitrate, videoBit)
    }


    //activity结果返回
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 matches the request code that SettingLaunchClickListener uses.
        if (requestCode == 1002) {
            // The stored 4G preference defaults to false. A Wi-Fi connection alone also lets
            // playback continue, and allowMobile is still called in that case.
            var isAllow =
                SharePreferenceUtil.getInstance().getValue(Constants.Key.ALLOW_4G_PLAY, false)//是否允许4g网络播放
            if (isAllow || networkDetection?.isWifiType() == true) {
                networkDetection?.allowMobile()
                flow_play_layout.visibility = View.GONE
                // Playback restarts from the stored url; when neither condition holds, the flow
                // layout stays visible.
                playVideo(videoUrl, bitrate, videoBit)//播放视频
            }
        }
    }


    override fun initViews() {
    }

    override fun regObserver() {
    }

    override fun onDestroy() {
        // Releases the player, disables the controller and stops network monitoring. The ?. call
        // covers the case where the detector was never created.
        super.onDestroy()
        videoView.destroy()
        player_media_controller.disable()
        //停止监听手机网络
        networkDetection?.destroy()
    }

    override fun getLayoutID(): Int = R.layout.video_play_layout

    override fun setStartsBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.black)
            .statusBarColor(R.color.black)
            .autoDarkModeEnable(true)
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            ?.init()
    }
}
