/*
 * Shows one online course: it loads the details by id, fills the header, price bar and three tabs,
 * and plays trial lessons in a Polyv video view. initData fetches the course and hands the
 * response to getInfoSuc, while initViews sets up the SDK, player, gestures, error view and
 * network checks. Playback state (url, bitrate, title, bit list) is kept in fields, so the retry
 * button, the network change handler and the settings result can each call playVideo again with
 * the last values. One shared fastForwardPos adds up swipe seeks across gesture callbacks. The
 * collect, purchase and share flows check login, and the UI changes only after the server reports
 * success.
 */
package ui.course_detail

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyvsdk.PolyvSDKClient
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
import com.gyf.immersionbar.ImmersionBar

import com.briteria.main.R

import contants.Constants

import dialog.WxShareDialog

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.course_detail_layout.*

import model.Event
import model.OnlineCourseDetailResp
import model.PlayBackInfo
import model.PlayBackInfoDetail
import model.WxShareData

import rx.executeAsyncTask

import ui.course_detail.class_content.ClassContentFragment
import ui.course_detail.course_evaluation.CourseEvaluationFragment
import ui.course_detail.course_introduce.CourseIntroduceFragment
import ui.course_pay.CoursePayActivity
import ui.course_pay_suc.CoursePaySucActivity
import ui.login.LoginActivity
import ui.setting.SettingActivity

import unnamed.MainBaseActivity

import user.HyUserUtil

import util.ActionUtil
import util.DisplayUtils
import util.GlideUtils
import util.NoneDoubleClick
import util.PolyvScreenUtils
import util.SharePreferenceUtil
import util.toast

import widget.LoadingDialog
import widget.player.PolyvNetworkDetection
import widget.player.PolyvPlayerMediaController
import widget.player.PolyvPlayerPlayErrorView

/**
 * Implements onNoDoubleClick, which handles the header and bottom-bar buttons registered in
 * initViews.
 */
class CourseDetailActivity : MainBaseActivity<CourseDetailViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Course id from the launching intent. It stays 0 when the extra is missing, and that 0 is
     * still sent to every request below.
     */
    internal var mCourseId = 0

    /**
     * Reads the course id before the request, because this request and every later collect or
     * purchase call use mCourseId. The success callback fills the page through getInfoSuc.
     */
    override fun initData() {
        intent?.let {
            mCourseId = it.getIntExtra(Constants.Key.COURSE_ID, 0)
        }
        getMViewModel().getOnlineCourseInfo(mCourseId) {
            getInfoSuc(it)
        }
    }

    override fun initViews() {
        // The five header and bottom buttons all route to onNoDoubleClick below.
        setOnClickListener(this, ivBack, ivShare, ivCollect, tvBuy, tvConsult)
        // initPolyv runs only when the view model calls this callback with the four account
        // values.
        getMViewModel().getPolivConfig { userid, secretkey, readtoken, writetoken ->
            initPolyv(userid, secretkey, readtoken, writetoken)
        }
        initVideoView()
        //初始化播放错误界面
        initPlayErrorView()
        //初始化网络检测
        initNetworkDetection()
        // 初始化视频高度为默认分辨率
        PolyvScreenUtils.generateHeight16_9(this)
    }

    /**
     * Buy flow: a logged-out user is sent to login. A free course (price 0) is enrolled directly
     * and opens the success page. Any other price opens the payment page with name, cover, type,
     * hours and price.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.ivShare -> share()
            R.id.ivCollect -> collect()
            R.id.tvBuy -> {
                if (HyUserUtil.get().isLogin()) {
                    // coursePrice is 0f both for a real zero price and for a missing price,
                    // because getInfoSuc maps null to 0f. It is also 0f before the details load.
                    if (coursePrice == 0f) {
                        showLoading()
                        getMViewModel().coursePayFree(mCourseId, {
                            dismissLoading()
                            val intent = Intent(this, CoursePaySucActivity::class.java)
                            // Converts mIsLive into the label string that the success page
                            // receives.
                            val courseType = when (mIsLive) {
                                true -> "直播"
                                false -> "视频"
                            }
                            intent.putExtra(Constants.Key.COURSE_NAME, courseName)
                            intent.putExtra(Constants.Key.COURSE_COVER, courseCorver)
                            intent.putExtra(Constants.Key.COURSE_ID, mCourseId)
                            intent.putExtra(Constants.Key.COURSE_TYPE, courseType)
                            startActivity(intent)
                        }, {
                            toast(it)
                            dismissLoading()
                        })
                    } else {
                        val intent = Intent(this, CoursePayActivity::class.java)
                        intent.putExtra(Constants.Key.COURSE_NAME, courseName)
                        intent.putExtra(Constants.Key.COURSE_ID, mCourseId)
                        intent.putExtra(Constants.Key.COURSE_COVER, courseCorver)
                        intent.putExtra(Constants.Key.COURSE_TYPE, mIsLive)
                        intent.putExtra(Constants.Key.COURSE_HOUR, courseHour)
                        intent.putExtra(Constants.Key.COURSE_PRICE, coursePrice)
                        startActivity(intent)
                    }
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
            // qq is empty until getInfoSuc has run, so a tap before the details load passes an
            // empty id.
            R.id.tvConsult -> ActionUtil.toQQChat(this, qq)
        }
    }

    override fun regObserver() {

    }

    /**
     * 设置保利威视视频引擎的各种参数配置
     */
    internal fun initPolyv(userid: String, secretkey: String, readtoken: String, writetoken: String) {
        //开启debug调试(上架应用商店前应将其设置为false)
        PolyvCommonLog.setDebug(true)
        //设置点播在操作的账号信息
        PolyvSDKClient.getInstance().settingsWithUserid(
                userid, secretkey, readtoken, writetoken
        )
    }

    /**
     * Connects the video view to the loading layout, the media controller, and all playback,
     * error, timeout and gesture listeners below.
     */
    private fun initVideoView() {
        //设置视频控制器(缓冲及加载逻辑由PolyvLoadingLayout内部处理并自动显示或隐藏)
        videoView.setPlayerBufferingIndicator(loadingLayout)
        loadingLayout.bindVideoView(videoView)
        //开启手势检测
        videoView.setNeedGestureDetector(true)
        //设置seek类型
        videoView.setSeekType(0)
        //加载超时
        videoView.setLoadTimeoutSecond(false, 60)
        // The load and buffer timeouts are 60 and 30 seconds. Timeouts are reported to
        // BufferTimeoutListener, which is registered further down.
        videoView.setBufferTimeoutSecond(false, 30)
        //设置禁止截屏录屏功能
        videoView.disableScreenCAP(this, false)

        // The controller hides the selection and download buttons and shows collect and share.
        // Collect and share are routed back to this activity's collect and share, so the header
        // and player buttons act the same.
        player_media_controller.setShowSelectNum(false)
        player_media_controller.setShowDownload(false)
        player_media_controller.setShowCollect(true)
        player_media_controller.setShowShare(true)
        player_media_controller.initConfig(view_layout)

        player_media_controller.setCollectClickListener(object : PolyvPlayerMediaController.CollectClickListener {
            override fun collect() {
                this@CourseDetailActivity.collect()
            }
        })

        player_media_controller.setShareClickListener(object : PolyvPlayerMediaController.ShareClickListener {
            override fun share() {
                this@CourseDetailActivity.share()
            }
        })

        videoView.setMediaController(player_media_controller)

        videoView.setOnPreparedListener(object : IPolyvOnPreparedListener2 {
            // Each prepare puts the controller in its ready state and sets the progress view's
            // maximum to the new duration.
            override fun onPrepared() {
                player_media_controller.preparedView()
                player_progress_view.setViewMaxValue(videoView.duration)

                // When isChangeBit is set, the new source seeks to changeBitPosition and plays.
                // The flag is then cleared, so a later ordinary prepare does not seek.
                if (isChangeBit) {
                    videoView.seekTo(changeBitPosition)
                    videoView.start()
                    isChangeBit = false
                }

            }
        })

        videoView.setOnPlayPauseListener(object : IPolyvOnPlayPauseListener {
            // Pause and completion both switch the picture-in-picture action to the play icon, and
            // play switches it to the pause icon.
            override fun onPause() {
                player_media_controller.updatePictureInPictureActions(
                        R.drawable.polyv_btn_play_port, "pause", 1,
                        1
                )
            }

            override fun onPlay() {
                player_media_controller.updatePictureInPictureActions(
                        R.drawable.polyv_btn_pause_port, "start", 2,
                        2
                )
            }

            override fun onCompletion() {
                player_media_controller.updatePictureInPictureActions(
                        R.drawable.polyv_btn_play_port, "pause", 1,
                        1
                )
            }
        })

        videoView.setOnVideoTimeoutListener(BufferTimeoutListener)

        // Status codes go to VideoStatusListener, which toasts only codes below 60.
        videoView.setOnVideoStatusListener(VideoStatusListener)

        videoView.setOnVideoPlayErrorListener(object : IPolyvOnVideoPlayErrorListener2 {
            override fun onVideoPlayError(errorCode: Int): Boolean {
                // The error view receives the code and the video view. Its retry button calls
                // playVideo through initPlayErrorView.
                playErrorView.show(errorCode, videoView)
                // 开发者可以自己处理视频播放出错的情况，返回值代表是否由开发者处理
                return true
            }
        })

        videoView.setOnGestureLeftUpListener(object : IPolyvOnGestureLeftUpListener {
            // Raises brightness by 5 per callback, capped at 100: 97 becomes 102 and is clamped to
            // 100. Ignored while the controller is locked.
            override fun callback(isStart: Boolean, vpPortraitX: Boolean) {
                if (player_media_controller.isLocked) {
                    return
                }
                var light = videoView.getBrightness(this@CourseDetailActivity) + 5
                if (light > 100) {
                    light = 100
                }
                videoView.setBrightness(this@CourseDetailActivity, light)
                player_light_view.setViewLightValue(light, vpPortraitX)
            }
        })

        videoView.setOnGestureLeftDownListener(object : IPolyvOnGestureLeftDownListener {
            // Mirror of the brightening gesture: 5 darker per callback, floored at 0, so 3 becomes
            // 0.
            override fun callback(isStart: Boolean, vpPortraitX: Boolean) {
                if (player_media_controller.isLocked) {
                    return
                }
                var light = videoView.getBrightness(this@CourseDetailActivity) - 5
                if (light < 0) {
                    light = 0
                }
                videoView.setBrightness(this@CourseDetailActivity, light)
                player_light_view.setViewLightValue(light, vpPortraitX)
            }
        })

        videoView.setOnGestureRightUpListener(object : IPolyvOnGestureRightUpListener {
            // Raises volume by 10 per callback, capped at 100: 95 goes to 105 and is clamped to
            // 100.
            override fun callback(isStart: Boolean, vpPortraitX: Boolean) {
                if (player_media_controller.isLocked) {
                    return
                }
                var volum = videoView.volume + 10
                if (volum > 100) {
                    volum = 100
                }
                videoView.volume = volum
                player_volume_view.setViewVolumeValue(volum, vpPortraitX)
            }
        })

        videoView.setOnGestureRightDownListener(object : IPolyvOnGestureRightDownListener {
            // Lowers volume by 10 per callback, floored at 0, so 4 becomes 0.
            override fun callback(isStart: Boolean, vpPortraitX: Boolean) {
                if (player_media_controller.isLocked) {
                    return
                }
                var volum = videoView.volume - 10
                if (volum < 0) {
                    volum = 0
                }
                videoView.volume = volum
                player_volume_view.setViewVolumeValue(volum, vpPortraitX)
            }
        })

        videoView.setOnGestureSwipeLeftListener(object :
                IPolyvOnGestureSwipeLeftListener() {
            // Left swipe seeks backward. fastForwardPos builds up across callbacks: deltaX times
            // 1000 is subtracted each time. The seek is applied only in the vpPortraitX branch,
            // which seeks and then resets.
            override fun callback(isStart: Boolean, deltaX: Int, vpPortraitX: Boolean) {
                if (player_media_controller.isLocked) {
                    return
                }
                // 0 means no swipe is in progress, so the first callback takes the current
                // position as the starting point.
                if (fastForwardPos == 0) {
                    // 记录当前播放时间位置
                    fastForwardPos = videoView.currentPosition
                }
                if (vpPortraitX) {
                    // Turns the -1 marker from the other branch back into position 0 before
                    // seeking.
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0
                    }
                    // The controller may refuse the seek. If the video had already completed, the
                    // seek is followed by start.
                    if (player_media_controller.canDragSeek(fastForwardPos)) {
                        // 结束滑动时
                        videoView.seekTo(fastForwardPos)
                        if (videoView.isCompletedState) {
                            videoView.start()
                        }
                    }
                    // Resetting to 0 ends the swipe, so the next gesture takes a fresh starting
                    // position.
                    fastForwardPos = 0
                } else {
                    // Example: starting at 30000 with deltaX 4 gives 26000. A result of 0 or below
                    // is stored as -1 rather than 0, because 0 would make the next callback take
                    // the current position again and lose the built-up offset.
                    fastForwardPos -= deltaX * 1000
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1
                    }
                }
                // The progress view shows the pending position on every callback. The left swipe
                // passes false here, where the right swipe passes true.
                player_progress_view.setViewProgressValue(
                        fastForwardPos,
                        videoView.duration, vpPortraitX, false
                )
            }
        })

        videoView.setOnGestureSwipeRightListener(object :
                IPolyvOnGestureSwipeRightListener() {
            // Right swipe seeks forward with the same running value. It adds deltaX times 1000 and
            // clamps to the duration: 58000 plus 5000 on a 60000 duration becomes 60000.
            override fun callback(isStart: Boolean, deltaX: Int, vpPortraitX: Boolean) {
                if (player_media_controller.isLocked) {
                    return
                }
                if (fastForwardPos == 0) {
                    // 记录当前播放时间位置
                    fastForwardPos = videoView.currentPosition
                }
                if (vpPortraitX) {
                    if (fastForwardPos > videoView.duration) {
                        fastForwardPos = videoView.duration
                    }
                    // On a completed video, a target equal to the duration is skipped. Any earlier
                    // target seeks and restarts playback.
                    if (player_media_controller.canDragSeek(fastForwardPos)) {
                        // 结束滑动时
                        if (!videoView.isCompletedState) {
                            videoView.seekTo(fastForwardPos)
                        } else if (videoView.isCompletedState) {
                            if (fastForwardPos != videoView.duration) {
                                videoView.seekTo(fastForwardPos)
                                videoView.start()
                            }
                        }
                    }
                    fastForwardPos = 0
                } else {
                    fastForwardPos += deltaX * 1000
                    if (fastForwardPos > videoView.duration) {
                        fastForwardPos = videoView.duration
                    }
                }
                player_progress_view.setViewProgressValue(
                        fastForwardPos, videoView.duration,
                        vpPortraitX, true
                )
            }
        })

        videoView.setOnGestureClickListener(object : IPolyvOnGestureClickListener {
            // Single tap shows or hides the controller, but only while the view is in a playback
            // state or completed after an exception. The lock is not checked here.
            override fun callback(isStart: Boolean, vpPortraitX: Boolean) {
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
            // Double tap switches between play and pause under the same state check. It also does
            // nothing while the controller is locked.
            override fun callback() {
                if (!videoView.isInPlaybackState && !videoView.isExceptionCompleted) {
                    return
                }
                if (player_media_controller.isLocked()) {
                    return
                }
                player_media_controller.playOrPause()
            }
        })

        // 流量提示：前往设置
        flow_play_button.setOnClickListener(flowButtonOnClickListener)
        // 流量提示：隐藏提示并继续播放
        cancel_flow_play_button.setOnClickListener {
            // The prompt is hidden here; the player restarts from its paused position.
            flow_play_layout.visibility = View.GONE
            videoView.start()
        }
    }

    /**
     * Retry replays the last url, bitrate, title and bit list stored in fields. When no non-empty
     * url has been stored, playVideo returns early.
     */
    private fun initPlayErrorView() {
        playErrorView.setRetryPlayListener(object : PolyvPlayerPlayErrorView.IRetryPlayListener {
            override fun onRetry() {
                playVideo(videoUrl, bitrate, videoTitle, videoBit)
            }
        })
    }

    /**
     * Creates the network detector and gives it, with the flow prompt views, to the controller.
     * The detector is kept in a field for onActivityResult and onDestroy.
     */
    private fun initNetworkDetection() {
        // 开始网络检测
        val networkDetection = PolyvNetworkDetection(this)
        // 将需要的控件传递给播放器控制器
        player_media_controller.setPolyvNetworkDetetion(
                networkDetection, flow_play_layout,
                flow_play_button, cancel_flow_play_button
        )
        networkDetection.setOnNetworkChangedListener(object : PolyvNetworkDetection.IOnNetworkChangedListener {
            override fun onChanged(networkType: Int) {
                // Network changes are ignored for local playback, so local files never get the
                // mobile-data prompt.
                if (videoView.isLocalPlay()) {
                    return
                }
                if (networkDetection.isMobileType()) {
                    // Switching to mobile data while playing pauses the video and shows the flow
                    // prompt, unless mobile playback was allowed. The cancel button is hidden,
                    // which leaves only the settings button.
                    if (!networkDetection.isAllowMobile() && videoView.isPlaying()) {
                        videoView.pause(true)
                        flow_play_layout.visibility = View.VISIBLE
                        // 开发者可以选择在这里屏蔽影藏 “仅播放音频” 按钮，只提供“继续播放”按钮
                        cancel_flow_play_button.visibility = View.GONE
                    }
                } else if (networkDetection.isWifiType()) {
                    // Back on WiFi, only a visible prompt triggers anything. The prompt is hidden,
                    // then the video resumes if it is still in a playback state; otherwise the
                    // last source is reloaded through playVideo.
                    if (flow_play_layout.visibility == View.VISIBLE) {
                        // 继续播放视频
                        flow_play_layout.visibility = View.GONE
                        if (videoView.isInPlaybackState) {
                            videoView.start()
                        } else {
                            playVideo(videoUrl, bitrate, videoTitle, videoBit)
                        }
                    }
                }
            }
        })
        this.networkDetection = networkDetection
    }

    /**
     * 0f means free. The buy flow and the price labels use this value, which getInfoSuc sets.
     */
    private var coursePrice = 0f
    private var courseHour = 0

    /**
     * Name and cover are shared by the purchase intents, the share data and the cover blur.
     */
    internal var courseName = ""
    internal var courseCorver = ""

    /**
     * True for course type 1. It picks the labels and is copied into the lesson list fragment.
     */
    internal var mIsLive = false
    private var videoId: Int? = null
    internal var videoTitle: String? = null

    /**
     * Bit list of the current trial lesson, set by the PLAY_TRY_SEE_VIDEO event and passed again
     * on every replay.
     */
    internal var videoBit: List<PlayBackInfoDetail>? = null

    /**
     * Last requested source, kept so that retry, network recovery and the settings result can
     * replay it.
     */
    var videoUrl: String? = null
    var bitrate: Int = 0

    /**
     * 播放视频
     */
    fun playVideo(
            url: String?,
            bitrate: Int,
            videoTitle: String?,
            videoBit: List<PlayBackInfoDetail>?
    ) {
        // The values are stored before the empty check, so an empty url still replaces the
        // remembered source, and later replays also return early.
        this.videoUrl = url
        this.bitrate = bitrate
        this.videoTitle = videoTitle

        if (videoUrl == null || videoUrl!!.isEmpty()) {
            return
        }

        // Starting playback hides the blurred cover, the course labels and the title bar, so the
        // video view is not covered.
        coverView.visibility = View.GONE
        ivCover.visibility = View.GONE
        tvCourseType.visibility = View.GONE
        tvCourseName.visibility = View.GONE
        tvDetail.visibility = View.GONE
        titleBar.visibility = View.GONE
        player_media_controller.setVideoTitle(videoTitle ?: "")
        player_media_controller.setVideoBit(videoBit)

        // 视频链接
        videoView.setVideoPath(videoUrl)

        // The slide animation runs only for the first video that reaches the player. Later videos
        // keep the shifted layout.
        if (isFirstPlayVideo) {
            //第一次播放视频开启平移动画
            animTranslate()
            isFirstPlayVideo = false
        }
    }

    private var isFirstPlayVideo = true

    /**
     * Fills the page from the detail response, using empty text, 0 or 0f for every null field,
     * then builds the tabs. Example: browseNum 120, periodNums 8, score 4.5 and validMonth 12 give
     * 120 · 8课时 · 4.5分 · 有效期12个月.
     */
    internal fun getInfoSuc(onlineCourseDetailResp: OnlineCourseDetailResp) {
        // Type 1 is live. Every other value, including null, is treated as recorded.
        if (onlineCourseDetailResp.type == 1) {
            mIsLive = true
            tvCourseType.text = "直播"
            tvCourseType.setBackgroundResource(R.drawable.yellow_radius_11_bg)
        } else {
            mIsLive = false
            tvCourseType.text = "录播"
            tvCourseType.setBackgroundResource(R.drawable.blue_radius_11_bg)
        }
        tvCourseName.text = onlineCourseDetailResp.courseName ?: ""
        tvDetail.text =
                (onlineCourseDetailResp.browseNum ?: 0).toString() + " · " + (onlineCourseDetailResp.periodNums
                        ?: 0) + "课时 · " + (onlineCourseDetailResp.courseScore
                        ?: 0) + "分 · 有效期" + (onlineCourseDetailResp.validMonth ?: 0) + "个月"
        // A price of 99.0 shows as ¥99.0 through Float's toString. Null and 0 both show the free
        // labels.
        coursePrice = onlineCourseDetailResp.price ?: 0f
        if (coursePrice == 0f) {
            tvMoney.text = "¥免费"
            tvBuy.text = "免费报名"
        } else {
            tvMoney.text = "¥" + (onlineCourseDetailResp.price ?: 0f)
            tvBuy.text = "立即购买"
        }
        courseCorver = onlineCourseDetailResp.courseCover ?: ""
        // Blurring starts here, once courseCorver holds the cover from the response.
        blurImage()

        // Only isFave 1 counts as collected. The header icon and the controller are both set from
        // it.
        isCollected = onlineCourseDetailResp.isFave == 1
        qq = onlineCourseDetailResp.qq ?: ""
        if (isCollected) {
            ivCollect.setImageResource(R.drawable.yellow_icon_collect)
        } else {
            ivCollect.setImageResource(R.drawable.white_icon_collect)
        }

        shareDes = onlineCourseDetailResp.intro ?: ""
        courseName = onlineCourseDetailResp.courseName ?: ""
        courseHour = onlineCourseDetailResp.periodNums ?: 0
        // Description, name and URL are saved for share(), and courseHour is saved for the payment
        // intent.
        shareUrl = onlineCourseDetailResp.h5Url ?: ""

        player_media_controller.isCollect(isCollected)

        // Tabs are built only after mIsLive is set, because the lesson list fragment copies it.
        initViewPager(onlineCourseDetailResp)
    }

    /**
     * Collect state. It is changed only by getInfoSuc and by successful collect or cancel calls.
     */
    internal var isCollected = false

    private var qq = ""

    /**
     * Creates the three tab fragments in the same order as titleArray, because getPageTitle looks
     * up titles by page position. Each fragment's fields are set directly before the adapter is
     * attached.
     */
    private fun initViewPager(onlineCourseDetailResp: OnlineCourseDetailResp) {
        val titleArray = arrayOf("课程介绍", "课时目录", "课程评价")
        val fragmentList = mutableListOf<Fragment>()
        //课程介绍
        val f1 = CourseIntroduceFragment()
        f1.courseDetail = onlineCourseDetailResp.courseDetail
        f1.subscribeInfo = onlineCourseDetailResp.subscribeInfo
        f1.courseTeachers = onlineCourseDetailResp.courseTeachers
        fragmentList.add(f1)
        //课时目录
        val f2 = ClassContentFragment()
        // A null course id in the response becomes 0 for both the lesson list and the evaluation
        // tab.
        f2.mCourseId = onlineCourseDetailResp.courseId ?: 0
        f2.mIsLive = mIsLive
        fragmentList.add(f2)
        //课程评价
        val f3 = CourseEvaluationFragment()
        f3.courseId = onlineCourseDetailResp.courseId ?: 0
        fragmentList.add(f3)

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab. Calling getInfoSuc
        // again replaces the adapter with new fragments.
        mViewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int) = fragmentList[position]

                override fun getCount(): Int = fragmentList.size

                override fun getPageTitle(position: Int) = titleArray[position]
            }
        // Tab titles come from getPageTitle of the adapter just set.
        mTabLayout.setupWithViewPager(mViewPager)
    }

    /**
     * Position to resume at after a source switch. The prepared listener uses it together with
     * isChangeBit.
     */
    internal var changeBitPosition = 0
    internal var isChangeBit = false

    /**
     * Opens settings with request code 1002, which onActivityResult matches in order to resume
     * playback.
     */
    private val flowButtonOnClickListener = View.OnClickListener {
        val intent = Intent(this@CourseDetailActivity, SettingActivity::class.java)
        this@CourseDetailActivity.startActivityForResult(intent, 1002)
    }

    /**
     * Swipe value shared by both swipe listeners. It is 0 when idle, -1 when a backward swipe
     * passes the start, and otherwise the pending target position.
     */
    private var fastForwardPos: Int = 0
    /**
     * Held so onActivityResult can allow mobile playback and onDestroy can release it. It is null
     * until initNetworkDetection runs.
     */
    private var networkDetection: PolyvNetworkDetection? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1002) {
            // 如果开启允许移动网络播放或者当前网络是WIFI时自动播放
            if (!SharePreferenceUtil.getInstance().getValue(Constants.Key.ALLOW_4G_PLAY, false) && networkDetection?.isWifiType() != true) {
                return
            }
            // Mobile playback is allowed on the detector, then the prompt is hidden and the last
            // source is replayed.
            networkDetection?.allowMobile()
            flow_play_layout?.visibility = View.GONE
            playVideo(videoUrl, bitrate, videoTitle, videoBit)
        }
    }

    override fun isUseEventBus() = true

    /**
     * Handles bus events: a purchase-success event closes this page, and a trial-lesson event
     * plays the first entry of its detail list.
     */
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.COURSE_PAY_SUC_FINISH_PAGE -> {
                //课程购买成功
                finish()
            }
            Constants.EventCode.PLAY_TRY_SEE_VIDEO -> {
                //课时试看
                (event.data as? PlayBackInfo)?.let {
                    videoTitle = it.videoTitle

                    // 视频链接
                    videoBit = it.detail
                    // A null or empty detail list keeps the previous source, although videoBit and
                    // videoTitle are still replaced.
                    it.detail?.let { detailsList ->
                        if (detailsList.isNotEmpty()) {
                            //默认播放第一个视频
                            videoUrl = detailsList[0].videoUrl
                            bitrate = detailsList[0].bitRate

                            // The controller's change-bit state is set to false before the new
                            // lesson plays.
                            player_media_controller.setChangeBit(false)
                            playVideo(videoUrl, bitrate, videoTitle, videoBit)
                        }
                    }

                }
            }
            else -> {
            }
        }
    }

    //平移动画，课程信息和视频显示平移动画
    private fun animTranslate() {
        //创建平移动画
        val animation: TranslateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,0f,
                Animation.ABSOLUTE,0f,
                Animation.RELATIVE_TO_SELF,0f,
                Animation.ABSOLUTE,DisplayUtils.dp2pxToFloat(68f))//后面是y轴偏移量
        // Moves llContent 68dp down over 500 ms with acceleration.
        animation.duration = 500;//持续时间
        animation.interpolator = AccelerateInterpolator();//设置插值器
        // fillAfter only keeps the view drawn at its end position. llContent's layout bounds do
        // not move, so the tabs are pushed down by a margin instead.
        animation.fillAfter = true
        //将tabLayout marginTop值设为68
        var params = mTabLayout.layoutParams as RelativeLayout.LayoutParams
        // Both use the same 68dp, so the tabs line up with the moved content.
        params.topMargin = DisplayUtils.dp2px(68f)
        mTabLayout.layoutParams = params
        llContent.startAnimation(animation)//开始动画
    }

    override fun setStartsBar() {
        // Sets a black status bar and a white navigation bar with dark icons. fitsSystemWindows
        // keeps the layout below the status bar.
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.black)
            .statusBarColor(R.color.black)
            .autoDarkModeEnable(true)
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            ?.init()
    }

    override fun getLayoutID() = R.layout.course_detail_layout

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player, controller and detector, and disposes the blur task so its result
        // does not reach views of a destroyed activity.
        videoView.destroy()
        player_media_controller.disable()
        networkDetection?.destroy()
        disposable?.dispose()
    }

    /**
     * Called only when the activity handles orientation changes itself. Landscape hides everything
     * except the player, and portrait shows it all again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            llContent.visibility = View.GONE
            rlMoney.visibility = View.GONE
            line.visibility = View.GONE
            mTabLayout.visibility = View.GONE
            mViewPager.visibility = View.GONE
            rlBottom.visibility = View.GONE
        } else {
            llContent.visibility = View.VISIBLE
            rlMoney.visibility = View.VISIBLE
            line.visibility = View.VISIBLE
            mTabLayout.visibility = View.VISIBLE
            mViewPager.visibility = View.VISIBLE
            rlBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Switches the favorite on the server depending on isCollected. The flag and both icons change
     * only in the success callback, so a failure leaves the state unchanged.
     */
    internal fun collect() {
        if (HyUserUtil.get().isLogin()) {
            showLoading()
            if (isCollected) {
                getMViewModel().cancelCourseCollect(mCourseId, {
                    dismissLoading()
                    isCollected = false
                    player_media_controller.refreshCollect(isCollected)
                    ivCollect.setImageResource(R.drawable.white_icon_collect)
                }, {
                    dismissLoading()
                    toast(it)
                })
            } else {
                getMViewModel().courseCollect(mCourseId, {
                    dismissLoading()
                    isCollected = true
                    player_media_controller.refreshCollect(isCollected)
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

    /**
     * Created on first use.
     */
    private val loadingDialog by lazy {
        LoadingDialog(context)
    }

    private fun showLoading() {
        // The isShowLoading checks stop repeated calls from showing or dismissing the dialog
        // twice.
        if (!loadingDialog.isShowLoading) {
            loadingDialog.show()
        }
    }

    internal fun dismissLoading() {
        if (loadingDialog.isShowLoading) {
            loadingDialog.dismiss()
        }
    }

    private var shareUrl = "" //分享h5地址
    private var shareDes = "" //分享描述

    /**
     * Builds the share data from fields set in getInfoSuc. The cover bitmap is requested and
     * stored into the same object when it arrives, while the dialog opens at once.
     */
    internal fun share() {
        val wxShareData = WxShareData(courseName, shareUrl, courseCorver, shareDes)
        GlideUtils.getBitmap(context, wxShareData.shareCover) {
            wxShareData.shareBitmap = it
        }

        WxShareDialog(this) {
            it.shareData = wxShareData
        }.show()
    }

    private var disposable: Disposable? = null

    private fun blurImage() {
        // The first block loads the cover bitmap, and the second blurs it into ivCover. When no
        // bitmap comes back, the plain cover is loaded into ivCover instead. The handle is kept
        // for onDestroy.
        disposable = executeAsyncTask({
            GlideUtils.getBitmap(courseCorver)
        }, {
            it?.let { bitmap ->
                val blurBitmap = GlideUtils.blurBitmap(this, bitmap)
                ivCover.setImageBitmap(blurBitmap)
            } ?: GlideUtils.loadImage(this, courseCorver, ivCover)
        })
    }

}
