/*
 * Runs course playback. It reads the course from the launching Intent, sets up the Polyv video
 * player with its gesture, error and network hooks, and builds a pager of class-hour, courseware
 * and teacher tabs. The choice of video is driven by EventBus events from those tabs. These events
 * update the shared videoUrl, bitrate, videoTitle and videoBit fields, which playVideo, the error
 * retry and the return from settings all replay. Live courses go through a chain of view-model
 * requests and open the live room instead of playing here. Viewing time is timed from the play
 * callback or onResume, and is submitted on pause or when the video id changes.
 */
package ui.polyv_play_back

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import base.CommApplication

import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient
import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity
import com.easefun.polyv.cloudclassdemo.watch.ReportLiveInfo
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.video.PolyvBaseMediaController
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener
import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R

import contants.Constants

import dialog.WxShareDialog

import eventbus.EventBusUtil

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.polyv_player_layout.*

import model.CourseHour
import model.Event
import model.PlayBackInfo
import model.PlayBackInfoDetail
import model.VideoDownloadInfo
import model.WxShareData

import rx.executeAsyncTask
import rx.rxDelay

import ui.login.LoginActivity
import ui.pdfview.PdfViewActivity
import ui.polyv_play_back.class_hour.ClassHourFragment
import ui.polyv_play_back.courseware.CourseWareFragment
import ui.polyv_play_back.teacher.TeacherFragment
import ui.setting.SettingActivity

import unnamed.MainBaseActivity

import user.HyUserUtil

import util.DateUtil
import util.DeviceUtil
import util.GlideUtils
import util.NoneDoubleClick
import util.PolyvScreenUtils
import util.SharePreferenceUtil
import util.WxUtils
import util.getDownloadVideo
import util.toast
import util.videoIsDownload

import widget.LoadingDialog
import widget.TipTwoDialog
import widget.player.PolyvNetworkDetection
import widget.player.PolyvPlayerMediaController
import widget.player.PolyvPlayerPlayErrorView

/**
 * Views registered through setOnClickListener(this, ...) in initData report their clicks to
 * onNoDoubleClick.
 */
class PolyvPlayerActivity : MainBaseActivity<PolyvPlayerViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Position to return to after a bitrate switch. The CHANGE_VIDEO_BIT handler sets it together
     * with isChangeBit, and onPrepared uses it once the new source is ready.
     */
    internal var changeBitPosition = 0
    /**
     * Timestamp in seconds of when the current viewing session began; 0 means no session is being
     * timed. Play callbacks and onResume set it, and submitLookTime reads it and resets it to 0.
     */
    private var startTime = 0L
    /**
     * Holds the cover-blur task started by blurImage so that onDestroy can dispose it.
     */
    private var disposable: Disposable? = null
    override fun getLayoutID(): Int {
        return R.layout.polyv_player_layout
    }

    override fun initViews() {

    }

    /**
     * The order of these calls matters. initialParams fills status, courseId, courseName and the
     * share and collect flags, and initViewPager and initVideoView both read them when they build
     * the tabs and the controller.
     */
    override fun initData() {
        setOnClickListener(this, flBeginBtn, ivBack, ivShare, ivCollect)
        // The view model delivers the SDK account values through this callback, which passes them
        // straight to initPolyv.
        mViewModel.getPolivConfig { userid, secretkey, readtoken, writetoken ->
            initPolyv(userid, secretkey, readtoken, writetoken)
        }
        initialParams()
        initViewPager()
        initVideoView()
        initPlayErrorView()
        initNetworkDetection()
        PolyvScreenUtils.generateHeight16_9(this)
    }

    /**
     * Initialises both Polyv clients. The live client gets the application context and has HttpDns
     * turned off, and the VOD client gets the account user id, secret, read token and write token.
     */
    internal fun initPolyv(
        userid: String,
        secretkey: String,
        readtoken: String,
        writetoken: String
    ) {
        // Turns on SDK debug logging unconditionally.
        PolyvCommonLog.setDebug(true)

        val liveSDKClient: PolyvLiveSDKClient = PolyvLiveSDKClient.getInstance()
        //初始化操作
        liveSDKClient.initContext(CommApplication.get().application)
        //关闭HttpDns
        liveSDKClient.enableHttpDns(false)
        //设置userId、userSecret、readToken、writeToken
        PolyvSDKClient.getInstance()
            .settingsWithUserid(userid, secretkey, readtoken, writetoken)
    }


    //region 视频控制器相关
    private fun initVideoView() {
        // Binds the buffering indicator and the video view to each other in both directions, so
        // loadingLayout follows the player's buffering.
        videoView.setPlayerBufferingIndicator(loadingLayout)
        loadingLayout.bindVideoView(videoView)
        videoView.setNeedGestureDetector(true)
        videoView.setSeekType(0)
        videoView.setLoadTimeoutSecond(false, 60)//加载超时
        videoView.setBufferTimeoutSecond(false, 30)//缓冲超时
        videoView.disableScreenCAP(this, false)

        // Configures the controller before it is attached below. The select-number control is
        // hidden for live courses, and the share, collect and collected state come from
        // initialParams. Its collect and share buttons call the activity's own collect() and
        // share(), so the title-bar icons and the controller change together.
        player_media_controller.let {
            it.setShowSelectNum(status != "直播")
            it.setShowCollect(isShowCollect)
            it.setShowShare(isShowShare)
            it.isCollect(isCollect)
            it.initConfig(view_layout)
            it.setCollectClickListener(object : PolyvPlayerMediaController.CollectClickListener {
                override fun collect() {
                    this@PolyvPlayerActivity.collect()
                }
            })
            it.setShareClickListener(object : PolyvPlayerMediaController.ShareClickListener {
                override fun share() {
                    this@PolyvPlayerActivity.share()
                }
            })
        }

        // Attaches the controller to the video view, which needs the cast to the SDK's base
        // controller type.
        videoView.setMediaController(player_media_controller as PolyvBaseMediaController)
        (videoView as PolyvVideoViewListenerEvent).setOnPreparedListener(object :
            IPolyvOnPreparedListener2 {
            // On every newly prepared source, the controller is reset and the progress view's
            // maximum is set to the duration. After a bitrate switch, isChangeBit is true, so
            // playback seeks to changeBitPosition and starts. The flag is then cleared so later
            // prepares do not seek.
            override fun onPrepared() {
                player_media_controller.preparedView()
                player_progress_view.setViewMaxValue(videoView.duration)
                if (isChangeBit) {
                    videoView.seekTo(changeBitPosition)
                    videoView.start()
                    isChangeBit = false
                }
            }
        })
        videoView.setOnPlayPauseListener(object : IPolyvOnPlayPauseListener {
            override fun onPause() {
                // Keeps the picture-in-picture action in step with playback: a play icon after a
                // pause or completion, and a pause icon while playing.
                player_media_controller.updatePictureInPictureActions(
                    R.drawable.polyv_btn_play_port,
                    "pause", 1, 1
                )
            }

            override fun onPlay() {
                player_media_controller.updatePictureInPictureActions(
                    R.drawable.polyv_btn_pause_port,
                    "start", 2, 2
                )
                // Every play callback, including a resume after a pause, resets startTime to now.
                // submitLookTime measures from the most recent one.
                startTime = DateUtil.getTimeStampSecond()
            }

            override fun onCompletion() {
                player_media_controller.updatePictureInPictureActions(
                    R.drawable.polyv_btn_play_port,
                    "pause", 1, 1
                )
            }
        })

        // Timeouts get an empty listener, so nothing is shown to the user for them.
        videoView.setOnVideoTimeoutListener(IPolyvOnVideoTimeoutListener { _, _ -> })

        videoView.setOnVideoStatusListener(object : IPolyvOnVideoStatusListener {
            override fun onStatus(code: Int) {
                // Only status codes below 60 are shown to the user, as a toast with the code;
                // higher codes pass silently.
                if (code < 60) {
                    toast("状态错误 $code")
                }
            }
        })

        //播放异常回调
        videoView.setOnVideoPlayErrorListener(object : IPolyvOnVideoPlayErrorListener2 {
            override fun onVideoPlayError(code: Int): Boolean {
                // Shows the error view with the code, bound to videoView. Its retry button replays
                // the stored source (see initPlayErrorView).
                playErrorView.show(code, videoView)
                return true
            }
        })

        //region 播放控制（亮度、声音、进度等）
        videoView.setOnGestureLeftUpListener(object : IPolyvOnGestureLeftUpListener {
            override fun callback(
                isLandscape: Boolean,
                interval: Boolean
            ) {
                // All four brightness and volume gestures are ignored while the controller is
                // locked.
                if (player_media_controller.isLocked) {
                    return
                }
                // Brightness moves in steps of 5, capped at 100; for example, 98 + 5 = 103 is
                // stored as 100. The light view then shows the new level.
                var currentLight = videoView.getBrightness(this@PolyvPlayerActivity) + 5
                if (currentLight > 100) {
                    currentLight = 100
                }
                videoView.setBrightness(this@PolyvPlayerActivity, currentLight)
                player_light_view.setViewLightValue(currentLight, interval)
            }
        })

        videoView.setOnGestureLeftDownListener(object : IPolyvOnGestureLeftDownListener {
            override fun callback(
                isLandscape: Boolean,
                interval: Boolean
            ) {
                if (player_media_controller.isLocked) {
                    return
                }
                // Mirrors the upward gesture with a floor of 0: 3 - 5 = -2 becomes 0.
                var currentLight = videoView.getBrightness(this@PolyvPlayerActivity) - 5
                if (currentLight < 0) {
                    currentLight = 0
                }
                videoView.setBrightness(this@PolyvPlayerActivity, currentLight)
                player_light_view.setViewLightValue(currentLight, interval)
            }
        })

        videoView.setOnGestureRightUpListener(object : IPolyvOnGestureRightUpListener {
            override fun callback(
                isLandscape: Boolean,
                interval: Boolean
            ) {
                if (player_media_controller.isLocked) {
                    return
                }
                // Volume moves in steps of 10 within 0..100, so 95 + 10 becomes 100.
                var currentVolume = videoView.volume + 10
                if (currentVolume > 100) {
                    currentVolume = 100
                }
                videoView.setVolume(currentVolume)
                player_volume_view.setViewVolumeValue(currentVolume, interval)
            }
        })

        videoView.setOnGestureRightDownListener(object : IPolyvOnGestureRightDownListener {
            override fun callback(
                isLandscape: Boolean,
                interval: Boolean
            ) {
                if (player_media_controller.isLocked) {
                    return
                }
                // Lowering the volume from 4 gives -6, which is clamped to 0.
                var currentVolume = videoView.volume - 10
                if (currentVolume < 0) {
                    currentVolume = 0
                }
                videoView.setVolume(currentVolume)
                player_volume_view.setViewVolumeValue(currentVolume, interval)
            }
        })

        // fastForwardPos builds up the seek target across successive swipe callbacks. A value of 0
        // means no swipe is in progress, so the first callback seeds it from the current position.
        // While interval is false, each callback moves the target back; when interval is true, the
        // target is applied if the controller allows dragging, and then reset.
        videoView.setOnGestureSwipeLeftListener(object : IPolyvOnGestureSwipeLeftListener() {
            override fun callback(
                isLandscape: Boolean,
                times: Int,
                interval: Boolean
            ) {
                if (player_media_controller.isLocked) {
                    return
                }
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.currentPosition
                }
                if (interval) {
                    // On release, the -1 marker set below becomes a seek to the very start.
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0
                    }
                    if (player_media_controller.canDragSeek(fastForwardPos)) {
                        videoView.seekTo(fastForwardPos)
                        // After the video has completed, start() is called as well, so playback
                        // resumes from the target.
                        if (videoView.isCompletedState) {
                            videoView.start()
                        }
                    }
                    fastForwardPos = 0
                } else {
                    // For example, from 30000 with times = 5 the target becomes 25000. A target at
                    // or below 0 is stored as -1 rather than 0, so the next callback does not
                    // mistake it for a fresh swipe and reseed from the current position.
                    fastForwardPos -= times * 1000
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1
                    }
                }
                // The progress overlay shows the pending target during the swipe. The last
                // argument is false for this backward swipe and true for the forward one.
                player_progress_view.setViewProgressValue(
                    fastForwardPos,
                    videoView.duration, interval, false
                )
            }
        })

        // Works like the left swipe but moves forward, and the target never passes the duration.
        videoView.setOnGestureSwipeRightListener(object : IPolyvOnGestureSwipeRightListener() {
            override fun callback(
                isLandscape: Boolean,
                times: Int,
                interval: Boolean
            ) {
                if (player_media_controller.isLocked) {
                    return
                }
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.currentPosition
                }
                if (interval) {
                    if (fastForwardPos > videoView.duration) {
                        fastForwardPos = videoView.duration
                    }
                    if (player_media_controller.canDragSeek(fastForwardPos)) {
                        // A completed video is restarted only when the target lies before the end.
                        // Seeking exactly to the duration after completion leaves the player as it
                        // is.
                        if (!videoView.isCompletedState) {
                            videoView.seekTo(fastForwardPos)
                        } else if (videoView.isCompletedState && fastForwardPos != videoView.duration) {
                            videoView.seekTo(fastForwardPos)
                            videoView.start()
                        }
                    }
                    fastForwardPos = 0
                } else {
                    // For example, 50000 + 3 * 1000 gives 53000, which is then capped at the
                    // duration.
                    fastForwardPos += times * 1000
                    if (fastForwardPos > videoView.duration) {
                        fastForwardPos = videoView.duration
                    }
                }
                player_progress_view.setViewProgressValue(
                    fastForwardPos,
                    videoView.duration, interval, true
                )
            }
        })

        videoView.setOnGestureClickListener(object : IPolyvOnGestureClickListener {
            override fun callback(
                isLandscape: Boolean,
                interval: Boolean
            ) {
                // Taps are ignored unless the player is in a playback state or ended abnormally. A
                // single tap toggles the controller even while it is locked.
                if (!videoView.isInPlaybackState && !videoView.isExceptionCompleted) {
                    return
                }
                if (player_media_controller.isShowing) {
                    player_media_controller.hide()
                } else {
                    player_media_controller.show()
                }
            }
        })

        videoView.setOnGestureDoubleClickListener(object : IPolyvOnGestureDoubleClickListener {
            override fun callback() {
                if (!videoView.isInPlaybackState && !videoView.isExceptionCompleted) {
                    return
                }
                // A double tap toggles play and pause, but only when the controller is unlocked.
                if (!player_media_controller.isLocked) {
                    player_media_controller.playOrPause()
                }
            }
        })

        // The flow prompt's play button opens settings with request code 1002 so that mobile-data
        // playback can be allowed. Cancel hides the prompt and resumes without changing any
        // setting.
        flow_play_button.setOnClickListener(flowButtonOnClickListener)
        cancel_flow_play_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                flow_play_layout.visibility = View.GONE
                videoView.start()
            }
        })

        //endregion
    }


    private fun initPlayErrorView() {
        playErrorView.setRetryPlayListener(object : PolyvPlayerPlayErrorView.IRetryPlayListener {
            override fun onRetry() {
                // Retry replays the last source stored by playVideo or the event handlers,
                // including any change made after the failure.
                playVideo(videoUrl, bitrate, videoTitle, videoBit)
            }
        })
    }

    /**
     * Becomes true once a source has been set. It is passed to the PDF viewer, together with
     * whether the video is playing.
     */
    internal var videoIsPlayed = false

    fun playVideo(
        url: String?,
        bitrate: Int,
        videoTitle: String?,
        videoBit: List<PlayBackInfoDetail>?
    ) {
        // url, bitrate and title are stored before the empty check, so a later retry or settings
        // return reuses them. videoBit goes to the controller but is not stored here.
        this.videoUrl = url
        this.bitrate = bitrate
        this.videoTitle = videoTitle
        // With a null or empty URL nothing else happens, and the cover layer stays visible.
        if (url.isNullOrEmpty()) {
            return
        }

        // Hides the whole cover layer (cover images, the back, share and collect icons, the title
        // bar and the start button) because the player's own controller takes over from here.
        coverView.visibility = View.GONE
        ivCover.visibility = View.GONE
        ivBack.visibility = View.GONE
        ivShare.visibility = View.GONE
        ivCollect.visibility = View.GONE
        titleBar.visibility = View.GONE
        flBeginBtn.visibility = View.GONE

        player_media_controller.setVideoTitle(videoTitle ?: "")
        player_media_controller.setVideoBit(videoBit)
        // Plays a local downloaded copy for this URL when one exists, and the URL itself
        // otherwise.
        if (videoIsDownload(url)){
            videoView.setVideoPath(getDownloadVideo(url))
        } else {
            videoView.setVideoPath(url)
        }
        videoIsPlayed = true
    }

    /**
     * Created in initNetworkDetection. The mobile-data checks treat null the same as not being on
     * Wi-Fi.
     */
    internal var networkDetection: PolyvNetworkDetection? = null
    //endregion

    private fun initNetworkDetection() {
        val detection = PolyvNetworkDetection(this)
        // Gives the controller the detector and the flow-prompt views so that it can show the same
        // prompt.
        player_media_controller.setPolyvNetworkDetetion(detection, flow_play_layout, flow_play_button, cancel_flow_play_button)
        detection.setOnNetworkChangedListener(PolyvNetworkDetection.IOnNetworkChangedListener {
            //切换到非wifi网络时暂停播放并显示流量提示
            if (!detection.isWifiType && videoView.isPlaying) {
                // Pauses only if the video is playing, and reveals flow_play_button, which leads
                // to the settings round trip with request code 1002.
                videoView.pause()
                flow_play_button.visibility = View.VISIBLE
            }
        })

        this.networkDetection = detection
    }


    //region 相关数据的获取
    internal var videoUrl: String? = null
    /**
     * Title of the current video, set by PLAY_VIDEO and passed to the controller on every
     * playVideo.
     */
    internal var videoTitle: String? = null
    internal var bitrate = 0
    /**
     * Bitrate options for the current video. Only PLAY_VIDEO sets this field; the CHANGE_VIDEO_BIT
     * handler passes it on unchanged.
     */
    internal var videoBit: List<PlayBackInfoDetail>? = null
    /**
     * Filled from the Intent in initialParams, then given to every tab and used by the collect and
     * live-room requests.
     */
    internal var courseId: Int = 0

    /**
     * Pending swipe seek target, shared by both swipe listeners. It uses the units of
     * currentPosition, and each swipe step is times * 1000. 0 means idle and -1 means the start.
     */
    private var fastForwardPos = 0
    //直播标题
    private var liveTitle = ""

    /**
     * Set by PERIOD_ID_CHANGE and ENTER_LIVE_ROOM, and passed to ReportLiveInfo just before a live
     * room opens.
     */
    private var periodId = 0

    /**
     * Id of the video being watched. submitLookTime reports viewing time against the old id before
     * VIDEO_ID_CHANGE replaces it.
     */
    internal var videoId: Int? = null
    //endregion


    internal var isChangeBit = false

    //标题
    private val titles = arrayOf("课时", "课件", "讲师")
    /**
     * Filled once by initViewPager in the same order as titles, so each tab's index matches its
     * fragment.
     */
    private val fragments = ArrayList<Fragment>()


    /**
     * Adds one tab per title and one fragment per index: 0 is the class-hour list, 1 is the
     * courseware list, and any other index is the teacher page.
     */
    private fun initViewPager() {
        for (index in titles.indices) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles[index]))
            when (index) {
                0 -> {
                    // The class-hour fragment gets the course id, name, type and live flag. When
                    // the screen was opened from the download page, canClick is set to true
                    // immediately.
                    fragments.add(ClassHourFragment().apply {
                        mCourseId = courseId
                        mCourseName = this@PolyvPlayerActivity.courseName
                        mStatus = status
                        mIsLive = status == "直播"
                        mIsFromDownloadPage = isFromDownloadPage
                        if (isFromDownloadPage)canClick = true
                    })
                }

                1 -> {
                    fragments.add(CourseWareFragment().apply {
                        mCourseId = courseId
                        // Opening a PDF passes the playback state along: speed, URL, whether a
                        // video was played or is playing, the video id and the controller's
                        // position. The result comes back on request code 1001, where
                        // onActivityResult restores the position and the playback.
                        itemClickedFun = {
                            val intent = Intent(this@PolyvPlayerActivity, PdfViewActivity::class.java)
                            intent.putExtra(Constants.Key.PDF_URL, it)
                            intent.putExtra(Constants.Key.VIDEO_PLAY_SPEED, this@PolyvPlayerActivity.videoView.speed)
                            intent.putExtra(Constants.Key.VIDEO_URL, videoUrl ?: "")
                            intent.putExtra(Constants.Key.VIDEO_IS_PLAYED, videoIsPlayed)
                            intent.putExtra(Constants.Key.VIDEO_IS_PLAYING, this@PolyvPlayerActivity.videoView.isPlaying)
                            intent.putExtra(Constants.Key.VIDEO_ID, videoId ?: 0)
                            intent.putExtra(
                                Constants.Key.VIDEO_START_PLAY_POSITION,
                                this@PolyvPlayerActivity.player_media_controller.getPosition()
                            )
                            this@PolyvPlayerActivity.startActivityForResult(intent, 1001)
                        }
                    })
                }

                else -> {
                    fragments.add(TeacherFragment().apply {
                        mCourseId = courseId
                    })
                }
            }
        }

        val adapter = PlayBackFragmentAdapter(supportFragmentManager, fragments, titles)
        // A limit of 2 with three tabs keeps all three fragments attached while the user switches
        // tabs.
        mViewPager.offscreenPageLimit = 2
        mViewPager.adapter = adapter
        mTabLayout.setupWithViewPager(mViewPager)
    }


    /**
     * Read from the Intent; used by the tabs, the share data and the download list.
     */
    internal var courseName = ""
    /**
     * Course type string from the Intent. The live value changes the start button label, the
     * controller's select-number control, the class-hour tab and what the start button does.
     */
    private var status = ""
    internal var courseCover = ""
    /**
     * Collected state of the course. It is read from the Intent only when collect is shown, and
     * after that is changed only by successful collect() calls.
     */
    internal var isCollect = false
    private var isShowShare = false
    private var isShowCollect = false
    private var userId = ""
    /**
     * True when the screen was launched from the download page. That path skips the start button
     * and plays the downloaded file in onResume.
     */
    private var isFromDownloadPage = false
    /**
     * While this is true, PLAY_VIDEO stores the source but does not play it. Pressing the start
     * button clears it, and it starts false for live courses and for download launches.
     */
    private var isFistPlayVideo = true

    /**
     * Copies the Intent extras into fields and sets the title-bar share and collect icons. Must
     * run before initViewPager and initVideoView, which read these fields.
     */
    private fun initialParams() {
        val mIntent = intent
        if (mIntent != null) {
            courseName = mIntent.getStringExtra(Constants.Key.COURSE_NAME)
            courseId = mIntent.getIntExtra(Constants.Key.COURSE_ID, 0)
            status = mIntent.getStringExtra(Constants.Key.COURSE_TYPE)
            courseCover = mIntent.getStringExtra(Constants.Key.COURSE_COVER)
            isFromDownloadPage = mIntent.getBooleanExtra(Constants.Key.IS_FROM_DOWNLOAD_PAGE, false)
            // Download launches carry their own URL, title and bitrate name. The bitrate name
            // becomes a one-entry bitrate list for the controller.
            if (isFromDownloadPage){
                downloadVideoUrl = mIntent.getStringExtra(Constants.Key.DOWNLOAD_VIDEO_URL)
                downloadVideoTitle = mIntent.getStringExtra(Constants.Key.DOWNLOAD_VIDEO_TITLE)
                downloadVideoBitrate = mIntent.getStringExtra(Constants.Key.DOWNLOAD_VIDEO_BITRATE)
                downloadVideoBit.add(PlayBackInfoDetail(bitRateName = downloadVideoBitrate))
            }
            isShowShare = mIntent.getBooleanExtra(Constants.Key.IS_SHOW_SHARE, false)
            isShowCollect = mIntent.getBooleanExtra(Constants.Key.IS_SHOW_COLLECT, false)
            // The share URL and course intro are read only when sharing is shown.
            if (isShowShare) {
                shareUrl = mIntent.getStringExtra(Constants.Key.SHARE_URL)
                courseIntro = mIntent.getStringExtra(Constants.Key.COURSE_INTRO)
                ivShare.visibility = View.VISIBLE
            } else {
                ivShare.visibility = View.GONE
            }

            if (isShowCollect) {
                // The icon shows the collected state taken from the Intent: yellow if collected,
                // white if not.
                isCollect = mIntent.getBooleanExtra(Constants.Key.COURSE_IS_COLLECT, false)
                if (isCollect) {
                    ivCollect.setImageResource(R.drawable.yellow_icon_collect)
                } else {
                    ivCollect.setImageResource(R.drawable.white_icon_collect)
                }
                ivCollect.visibility = View.VISIBLE
            } else {
                ivCollect.visibility = View.GONE
            }
        }
        userId = SharePreferenceUtil.getInstance().getValue(Constants.Polyv.videoUserId, "")
        // Only non-download launches label the start button by course type and load the blurred
        // cover.
        if (isFromDownloadPage){
            isFistPlayVideo = false
        } else {
            if (status == "直播") {
                tvBeginBtn.text = "进入直播间"
                isFistPlayVideo = false
            } else {
                tvBeginBtn.text = "开始学习"
                isFistPlayVideo = true
            }
            blurImage()
        }
    }

    //region:点击相关
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.ivShare -> {
                share()
            }

            R.id.ivCollect -> {
                collect()
            }

            R.id.flBeginBtn -> {
                // Unless mobile playback is allowed in settings, a network that is not Wi-Fi (or
                // not yet known) stops the start and offers a shortcut to settings.
                if (!SharePreferenceUtil.getInstance()
                        .getValue(Constants.Key.ALLOW_4G_PLAY, false)
                ) {
                    if (networkDetection == null || !networkDetection!!.isWifiType) {
                        TipTwoDialog(this) {
                            it.setContent("您正在使用非wifi网络播放，会产生额外流量")
                            it.setLeftText("取消")
                            it.setRightText("去设置")
                            it.setOkFun {
                                startActivity(Intent(this, SettingActivity::class.java))
                            }
                        }.show()
                        return
                    }
                }
                // Live courses request the live room. Recorded courses clear the first-play gate,
                // play the stored source, and broadcast the current video id and that list items
                // may now be clicked.
                if (status == "直播") {
                    getLiveInfo()
                } else {
                    isFistPlayVideo = false
                    playVideo(videoUrl, bitrate, videoTitle, videoBit)
                    EventBusUtil.sendEvent(
                        Event(
                            Constants.EventCode.SHOW_VIDEO_STATUS,
                            videoId
                        )
                    )
                    EventBusUtil.sendEvent(Event(Constants.EventCode.CHILD_ITEM_CAN_CLICK))
                }
            }
        }
    }

    private val flowButtonOnClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Opens settings with request code 1002; the result branch decides whether playback
            // may go on.
            startActivityForResult(Intent(this@PolyvPlayerActivity, SettingActivity::class.java), 1002)
        }
    }

    /**
     * Created on first use and shared by getLiveInfo, showError, showLoading and dismissLoading.
     */
    private val loadingDialog by lazy {
        LoadingDialog(context)
    }

    /**
     * Chains three view-model calls: course id to channel id, channel id to live status, and
     * channel id to live details. Each error goes to showError, which closes the dialog. Only the
     * innermost success closes the dialog, fills ReportLiveInfo and opens the live room.
     */
    private fun getLiveInfo() {
        loadingDialog.show()
        mViewModel.getLiveInfo(courseId, { channelId ->

            val userId =
                SharePreferenceUtil.getInstance().getValue(Constants.Polyv.liveUserId, "")

            mViewModel.requestLiveStatus(channelId, { result ->
                mViewModel.requestLiveDetail(channelId, {
                    showError(it)
                }, Consumer<String> { info ->
                    if (loadingDialog.isShowLoading) {
                        loadingDialog.dismiss()
                    }
                    ReportLiveInfo.setToken(HyUserUtil.get().hyUser.access_token)
                    ReportLiveInfo.setVersion(DeviceUtil.getVersionName())
                    ReportLiveInfo.setNickName(HyUserUtil.get().hyUser.nickname)
                    ReportLiveInfo.setUserId(HyUserUtil.get().hyUser.uid)
                    // periodId is 0 unless PERIOD_ID_CHANGE or ENTER_LIVE_ROOM arrived first.
                    ReportLiveInfo.setPeriodId(periodId)

                    PolyvCloudClassHomeActivity.startActivityForLiveWithParticipant(
                        this@PolyvPlayerActivity,
                        channelId,
                        userId,
                        result,
                        false,
                        info,
                        liveTitle,
                        courseName
                    )
                })
            }) {
                showError(it)
            }
        }) {
            showError(it)
        }
    }

    /**
     * Closes the loading dialog if it is open, then shows the message.
     */
    private fun showError(error: String) {
        if (loadingDialog.isShowLoading) {
            loadingDialog.dismiss()
        }
        toast(error)
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    /**
     * Handles events sent by the tabs and the controller through EventBus, which isUseEventBus
     * turns on for this activity.
     */
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.GET_CLASS_HOUR_LIST -> {
                // The class-hour list feeds the view model's download list and turns on the
                // controller's download button.
                val videoList = event.data as List<CourseHour>?
                mViewModel.getDownloadList(status, videoList, courseId, courseCover, courseName, status)
                player_media_controller.setDownLoadClickListener(DownloadClickHandler(this))
            }

            Constants.EventCode.VIDEO_ID_CHANGE -> {
                // Submits viewing time for the old video before adopting the new id.
                submitLookTime()
                videoId = event.data as Int
            }

            Constants.EventCode.PERIOD_ID_CHANGE -> {
                periodId = event.data as Int
            }

            Constants.EventCode.LAND_PERIOD_ID_CHANGE -> {

                // This local value hides the field, so only the controller learns of the change
                // and the field periodId keeps its value.
                val periodId = event.data as Int
                player_media_controller.periodIdChange(periodId)
            }

            Constants.EventCode.GET_LAND_VIDEO_LIST -> {
                // Only a list payload is passed on; any other payload is ignored.
                when (val info = event.data) {
                    is MutableList<*> -> {
                        player_media_controller.setVideoList(info)
                    }
                }
            }

            Constants.EventCode.ENTER_LIVE_ROOM -> {
                periodId = event.data as Int
                getLiveInfo()
            }

            Constants.EventCode.CHANGE_VIDEO_BIT -> {
                when (val info = event.data) {
                    is PlayBackInfoDetail -> {
                        // A bitrate switch replays the new URL. If the video is the same and its
                        // position is positive, isChangeBit and changeBitPosition are set after
                        // playVideo returns, and onPrepared reads them to seek back.
                        videoUrl = info.videoUrl
                        bitrate = info.bitRate
                        val videoId = info.videoId
                        val ptsSeconds = info.curPosition
                        playVideo(videoUrl, bitrate, videoTitle, videoBit)
                        if (videoId == this.videoId && ptsSeconds > 0) {
                            isChangeBit = true
                            this.changeBitPosition = ptsSeconds
                        }
                    }
                }
            }

            Constants.EventCode.PLAY_VIDEO -> {
                when (val info = event.data) {
                    is PlayBackInfo -> {
                        // A new video selection takes its first bitrate entry as the source and
                        // resets the controller's bitrate-change state. With an empty or null
                        // list, only the title and list are stored.
                        videoTitle = info.videoTitle
                        videoBit = info.detail
                        info.detail?.let {
                            if (it.isNotEmpty()) {
                                videoUrl = it[0].videoUrl
                                bitrate = it[0].bitRate
                                player_media_controller.setChangeBit(false)
                                // Plays right away unless the start button has not been pressed
                                // yet.
                                if (!isFistPlayVideo)playVideo(videoUrl, bitrate, videoTitle, videoBit)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Filled from the Intent only for download launches, and replayed by onResume.
     */
    internal var downloadVideoUrl = ""
    internal var downloadVideoTitle = ""
    internal var downloadVideoBitrate = ""
    internal var downloadVideoBit = ArrayList<PlayBackInfoDetail>()

    /**
     * For example, a session started at 1000 and stopped at 1090 gives a studyTime of 90, sent
     * together with the controller's own lookTime. Nothing is sent unless a session was timed and
     * a video id is known, and startTime is reset only when something is sent.
     */
    private fun submitLookTime() {

        //学习数据统计
        val stopTime = DateUtil.getTimeStampSecond()
        val lookTime = player_media_controller.getLookTime()
        val studyTime = stopTime - startTime
        if (startTime > 0 && videoId != null) {
            mViewModel.submitLookTime(videoId!!, lookTime, studyTime)
            startTime = 0L
        }
    }

    /**
     * Black status bar, and a white navigation bar with dark icons.
     */
    override fun setStartsBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.black)
            .statusBarColor(R.color.black)
            .autoDarkModeEnable(true)
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            ?.init()
    }

    //endregion

    override fun regObserver() {

    }

    //region activity 基础方法
    override fun onResume() {
        super.onResume()
        player_media_controller.resume()
        // onPause submitted and cleared the timer, so timing restarts here if playback is still
        // running.
        if (startTime == 0L && videoView.isPlaying) {
            startTime = DateUtil.getTimeStampSecond()
        }
        // For download launches, the downloaded file plays 500 ms after every resume. The view
        // model maps the bitrate name to a number.
        if (isFromDownloadPage){
            if (!isFistPlayVideo){
                flBeginBtn.visibility = View.GONE
                rxDelay(500,TimeUnit.MILLISECONDS){
                    playVideo(
                        downloadVideoUrl,
                        mViewModel.getBitRate(downloadVideoBitrate),
                        downloadVideoTitle,
                        downloadVideoBit
                    )
                }
            } else {
                if (status == "直播") {
                    coverView.visibility = View.VISIBLE
                    ivCover.visibility = View.VISIBLE
                    ivBack.visibility = View.VISIBLE
                }
                flBeginBtn.visibility = View.VISIBLE
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Every time the activity leaves the foreground, the controller is paused and the viewing
        // time is submitted.
        player_media_controller.pause()
        submitLookTime()
    }


    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Return from the PDF viewer: seek to the reported position if it is positive, and
            // resume if the viewer reported playing.
            1001 -> {
                if (data != null) {
                    val isPlaying = data.extras[Constants.Key.VIDEO_IS_PLAYING]
                    val position = data.extras[Constants.Key.VIDEO_START_PLAY_POSITION] as Int?

                    if (position != null && position > 0) {
                        videoView.seekTo(position)
                    }

                    // The extra is untyped, so a missing or non-boolean value counts as not
                    // playing.
                    if (isPlaying == true) {
                        videoView.start()
                    }
                }
            }

            // Return from settings: continue only if mobile playback is now allowed or the device
            // is on Wi-Fi. The detector is then told that mobile data is allowed, the prompt is
            // hidden, and the stored source is replayed.
            1002 -> {
                if (!SharePreferenceUtil.getInstance()
                        .getValue(Constants.Key.ALLOW_4G_PLAY, false)
                ) {
                    if (networkDetection == null || !networkDetection!!.isWifiType) {
                        return
                    }
                }
                networkDetection?.allowMobile()
                flow_play_layout.visibility = View.GONE
                playVideo(videoUrl, bitrate, videoTitle, videoBit)
            }
        }
    }

    /**
     * Toggles the course's collected state through the view model. The flag, the controller's icon
     * and the title-bar icon change only after success, and a failure shows the error. Logged-out
     * users are sent to login.
     */
    internal fun collect() {
        if (HyUserUtil.get().isLogin) {
            showLoading()
            if (isCollect) {
                //如果该课程已收藏，则取消收藏
                mViewModel.cancelCourseCollect(courseId, {
                    dismissLoading()
                    isCollect = false
                    player_media_controller.refreshCollect(false)
                    ivCollect.setImageResource(R.drawable.white_icon_collect)
                }, {
                    dismissLoading()
                    toast(it)
                })
            } else {
                mViewModel.courseCollect(courseId, {
                    dismissLoading()
                    isCollect = true
                    player_media_controller.refreshCollect(true)
                    ivCollect.setImageResource(R.drawable.yellow_icon_collect)
                }, {
                    dismissLoading()
                    toast(it)
                })
            }
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    private fun showLoading() {
        // Checks first so that a dialog already showing is not shown twice.
        if (!loadingDialog.isShowLoading) {
            loadingDialog.show()
        }
    }

    internal fun dismissLoading() {
        if (loadingDialog.isShowLoading) {
            loadingDialog.dismiss()
        }
    }

    private var shareUrl = ""
    private var courseIntro = ""

    /**
     * 分享
     */
    internal fun share() {
        val data = WxShareData(courseName, shareUrl, courseCover, shareUrl)
        // The cover bitmap is attached to data when GlideUtils calls back. The dialog reads
        // data.shareBitmap at the moment a share target is chosen.
        GlideUtils.getBitmap(context, data.shareCover) {
            data.shareBitmap = it
        }
        WxShareDialog(this) { shareType ->
            WxUtils.doShareWebPage(
                shareType, data.shareUrl, data.shareTitle,
                data.shareDesc, data.shareBitmap
            )
        }.show()
    }

    private fun blurImage() {
        // Fetches the cover bitmap as an async task and blurs it into ivCover. If no bitmap comes
        // back, the cover URL is loaded directly without blurring.
        disposable = executeAsyncTask({

            return@executeAsyncTask GlideUtils.getBitmap(courseCover)
        }, {

            if (it != null) {
                val bitmap = GlideUtils.blurBitmap(this@PolyvPlayerActivity, it)
                ivCover.setImageBitmap(bitmap)
            } else {
                GlideUtils.loadImage(this, courseCover, ivCover)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player, the controller, the network listener and any pending cover task.
        videoView.destroy()
        player_media_controller.disable()
        networkDetection?.destroy()
        disposable?.dispose()
    }

    //endregion
}
