/*
 * Plays videos by vid or by raw URI in a view that wraps an inner player view. Most public calls
 * validate on the caller's thread, then queue work on a single-thread executor, so play, switch,
 * release and destroy jobs run in order; timeouts, visibility changes and the URI hand-over use a
 * main-looper Handler. A vid play flows through setVid, a play strategy, gotoPlayNetVideo or
 * gotoPlayLocalVideo, setVideoParam and setVideoURIFromSelf, while URI plays use separate url*
 * listeners. Per-play fields such as playId, video, bitRate, route and CDN flags are reset on each
 * play, and interruptFlag halts a running chain after release.
 */
package com.easefun.polyvsdk.video;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.ijk.widget.media.IRenderView;
import com.easefun.polyvsdk.live.PolyvLiveVideoUtil;
import com.easefun.polyvsdk.live.chat.IPolyvLiveInnerPPTView;
import com.easefun.polyvsdk.live.chat.IPolyvPPTView;
import com.easefun.polyvsdk.live.video.PolyvPlaybackParam;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.vo.PolyvTokenVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsVideoPlay;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.easefun.polyvsdk.PolyvQOSAnalytics;
import com.easefun.polyvsdk.question.PolyvQuestion;
import com.easefun.polyvsdk.srt.PolyvSRTHandler;
import com.easefun.polyvsdk.util.PolyvScreenTool;
import com.easefun.polyvsdk.video.listener.internal.PlayerInfoListener;
import com.easefun.polyvsdk.video.listener.internal.PlayerPreparedListener;
import com.easefun.polyvsdk.video.listener.internal.PolyvPlayListener;
import com.easefun.polyvsdk.video.listener.internal.PolyvPreloadDelayPlayListener;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import android.content.pm.PackageManager;
import android.os.Environment;
import androidx.core.content.ContextCompat;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.util.M3u8PathReformTask;
import com.easefun.polyvsdk.util.PolyvDnsUtil;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.vo.PolyvLogVideoLable;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsHttpdns;
import java.io.File;
import java.util.Locale;
import com.easefun.polyvsdk.net.PolyvNetVideoJSONRequest;
import com.easefun.polyvsdk.net.PolyvNetVideoJSONRequestResult;
import com.easefun.polyvsdk.net.PolyvTokenResult;
import com.easefun.polyvsdk.service.PolyvHttpDnsCache;
import com.easefun.polyvsdk.util.PolyvSharedPrefs;
import com.easefun.polyvsdk.util.PolyvUtils;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsToken;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsVideoJSON;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import android.net.Uri;
import com.easefun.polyvsdk.application.PolyvSettings;
import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.util.PolyvAPIHelper;
import com.easefun.polyvsdk.util.PolyvReqUtils;
import com.easefun.polyvsdk.vo.PolyvPathProgressVO;
import com.easefun.polyvsdk.vo.PolyvValidatePptVO;
import com.easefun.polyvsdk.vo.PolyvVideoProgressVO;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import android.view.Window;
import android.view.WindowManager;
import android.Manifest;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsBase;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.KeyEvent;
import com.easefun.polyvsdk.database.pathprogress.PathProgressDao;
import com.easefun.polyvsdk.database.videoProgress.VideoProgressDatabaseService;
import com.easefun.polyvsdk.video.listener.IPolyvOnAuxiliaryPlayEndListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnBufferingUpdateListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnRemindCallbackListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSizeChangedListener;
import com.easefun.polyvsdk.question.PolyvQuestionDoneAction;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.internal.OnPlayListener;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The view of polyv video.<br>
 * This view can be add in other view.<br>
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {
    // <editor-fold defaultstate="collapsed" desc="变量">

    private static final String TAG = "PolyvVideoView";

    /**
     * Render surface callback, created once in initSetting; it only copies the latest surface
     * width and height into surfaceWidth and surfaceHeight. Keeping it in a field stops later
     * initSetting calls from building a second callback.
     */
    private IRenderView.IRenderCallback mIRenderCallback;

    /**
     * Smallest size reported by the PPT measure callback while isPPTResume is false; measurements
     * taken after the PPT resumes are compared against it before the parent is resized.
     */
    private int mMinMeasureWidth;

    private int mMinMeasureHeight;

    /**
     * Counts measure callbacks after the PPT view resumes; the second may resize the parent, the
     * third always does, and the callback then removes itself.
     */
    private int mMeasureCount;

    /**
     * Set by destroy; setVid, start, executorServiceExecute and the deferred URI task check it so
     * that no new work starts after teardown.
     */
    private boolean isDestroy = false;

    //播放轮巡
    private final PlayPolling playPolling;

    /**
     * Optional parameters handed to live polling when a raw URI finishes preparing; set through
     * setPlackbackParam and may be null.
     */
    private PolyvPlaybackParam playbackParam;

    /**
     * Gesture states held in eventType: 0 idle, 1 to 4 vertical drags on the right or left half, 5
     * and 6 horizontal swipes, 7 a parent resize in progress. The gesture code compares eventType
     * against these same values written as literals.
     */
    private static final int NONE = 0;

    private static final int RIGHT_DOWN = 1;

    private static final int RIGHT_UP = 2;

    private static final int LEFT_DOWN = 3;

    private static final int LEFT_UP = 4;

    private static final int SWIPE_LEFT = 5;

    private static final int SWIPE_RIGHT = 6;

    private static final int BREAK = 7;

    /**
     * Forty-five degrees. onScroll treats a scroll step as vertical when |distanceY| divided by
     * the step length exceeds sin(π/4), about 0.707, and as horizontal otherwise.
     */
    private static final double RADIUS_SLOP = Math.PI / 4;

    //用于切换cdn的？route
    private final static String CHANGE_CDN_TIAL = "?route=";

    //视频id是否已改变
    private boolean isVidChanged = true;

    /**
     * Last URI string given to handlerSetVideoURI; used in the load-timeout report and as the key
     * when path progress is saved.
     */
    private String playPath;

    //当前播放路径
    private String currentPlayPath;

    /**
     * lastVid lets setVid tell a replay of the same vid from a new one; lastPlayId is reused as
     * the play ID while the vid is unchanged, otherwise a new ID is generated.
     */
    private String lastPlayId = "", lastVid = "";

    /**
     * Optional player for teasers and advertisements; when set, gotoPlayNetVideo may play it
     * before the main video, and its end callback then starts main playback.
     */
    private PolyvAuxiliaryVideoView mAuxiliaryVideoView = null;

    /**
     * Controller toggled by touch, trackball and key events; it is released with the player and
     * destroyed with the view.
     */
    private PolyvBaseMediaController mMediaController = null;

    /**
     * Indicator whose visibility is only changed inside a runnable posted by
     * setPlayerBufferingViewVisibility, so executor jobs never touch the view directly.
     */
    private View playerBufferingView = null;
    /**
     * 是否禁用截屏功能
     */
    private boolean isDisableScreenCAP;

    //片头
    private boolean isOpenTeaser = false;

    //播放广告
    private boolean isOpenAd = false;

    //断点续播
    private boolean isAutoContinue = false;

    //自动播放
    private boolean isAutoPlay = true;

    //预加载
    private boolean isOpenPreload = false;
    /**
     * Seconds handed with isOpenPreload to the auxiliary view's remind setting; the one-argument
     * setOpenPreload uses 1.
     */
    private int preloadSecond = 0;

    //观看者名称
    private String viewerName = "";

    //观看者参数
    private String viewerParam = "";

    //观看日志参数
    private String viewLogParam1 = "";
    /**
     * Extra view-log values passed to the polling calls when playback is prepared; parameter 2 has
     * no field and lives on the SDK client's viewer info.
     */
    private String viewLogParam3 = "";
    private String viewLogParam4 = "";
    private String viewLogParam5 = "";

    /**
     * Passed to local polling, which receives it as its last argument when a local file is
     * prepared.
     */
    private boolean enableLocalViewLog;

    //缓存百分比
    private int mCurrentBufferPercentage = 0;

    //是否正在缓冲
    private boolean isBuffering = false;

    //PPT视图
    private IPolyvLiveInnerPPTView pptInnerDrawView;
    //PPT视图
    private IPolyvPPTView pptDrawView;

    //PPT状态
    private boolean isPPTResume, pptEnabled = true;
    /**
     * True when a PPT draw view is attached or a PPT play was requested; it turns on dragging of
     * the parent view and the margin changes on layout and configuration changes.
     */
    private boolean isPPTPlayback;
    /**
     * Background task that fetches or validates PPT data after each URI hand-over; a still-running
     * one is cancelled before a new one is submitted, and again on destroy.
     */
    private Future pptJsonFuture;

    /**
     * Latest value from onWindowVisibilityChanged, added to timeout reports.
     */
    private int windowVisibility;

    /**
     * Time when playNetVideo began loading; the prepared listener subtracts it to report loading
     * time, once per play because isSendLoading guards it.
     */
    private long startLoaderTime = 0;
    private boolean isSendLoading = false;
    /**
     * Set on seek completion so the buffering that follows a seek is not reported as a stall.
     */
    private boolean isSeeking = false;

    /**
     * Lets only the first non-seek stall of an online play be reported; bufferStartTime holds when
     * the current stall began.
     */
    private boolean isSendBuffer = false;
    private long bufferStartTime = 0;

    /**
     * Speed captured before a bit-rate, route or mode switch and applied again on prepare; -1
     * means nothing to restore.
     */
    private float mSpeedWhenPrepared = -1;
    /**
     * Time of the previous seekTo call; a call within 100 ms of it sleeps first.
     */
    private long mSeekLastTime = 0;
    /**
     * Fault-tolerance record for the current play: whether the MP4 fallback was tried, which bit
     * rates failed and whether the error was sent to analytics. Created on the first error,
     * cleared on prepare and on reset.
     */
    private PlayErrorRecord onErrorVar = null;
    /**
     * Set by onActivityStop when nothing was playing; while it is true the delayed start after an
     * advertisement is skipped, and onActivityResume clears it.
     */
    private boolean isLoadingStop = false;

    /**
     * Music-stream volume remembered by closeSound and isOpenSound for openSound to restore; 0
     * makes openSound use half of the maximum.
     */
    private int streamMusicVolume = 0;

    /**
     * True after playback ended through an error or an early completion; position and duration
     * getters then fall back to exceptionPosition and exceptionDuration, and start reloads the
     * video once the network is available.
     */
    private boolean isExceptionCompleted = false;
    /**
     * Last positive position and duration seen by playError; duration starts at -1 so an unknown
     * value stays negative.
     */
    private long exceptionPosition = 0;
    private long exceptionDuration = -1;

    /**
     * Pending task that hands the URI to the player on the main thread; cancelSetVideoFuture
     * cancels or waits for the previous one before a new one is posted.
     */
    private FutureTask<Boolean> mSetVideoFuture = null;

    /**
     * Identifiers of the current play, set by setVideoParam and emptied by resetProperty.
     */
    private String playId = "", videoId = "";
    /**
     * Current bit rate; ziDong is the default, and playError may replace it with a bit rate that
     * has not failed yet.
     */
    private PolyvBitRate bitRate = PolyvBitRate.ziDong;
    private Video.HlsSpeedType hlsSpeedType = Video.HlsSpeedType.SPEED_1X;
    /**
     * IDLE after reset, ONLINE_PLAY or LOCAL_PLAY for vid plays, URI_PLAY for raw URIs; it selects
     * the polling kind, the fault-tolerance path and which progress store is written.
     */
    private PlayType playType = PlayType.IDLE;

    /**
     * Metadata of the current play; null until setVideoParam runs, and path building does nothing
     * or fails without it.
     */
    private PolyvVideoVO video = null;
    /**
     * Playback token fetched for video type 3; when its host differs from the index URL's host,
     * the backup index URL is played instead.
     */
    private PolyvTokenVO tokenVO = null;

    /**
     * Anchor of the current gesture step; 0 means unset, so onScroll takes the first event's
     * point, and up or cancel clears both.
     */
    private float lastX = 0, lastY = 0;


    /**
     * Single marquee item added when playback is prepared, unless items saved from the previous
     * play are restored instead.
     */
    private PolyvMarqueeItem marqueeItem;
    private boolean isOpenMarquee;
    /**
     * Copy of the marquee's items taken when a new play starts; they are added back on the next
     * prepare and then dropped.
     */
    private Set<PolyvMarqueeItem> marqueeItems;
    private PolyvMarqueeView marqueeView;

    /**
     * Requested mode; setPriorityMode only stores 'audio' or 'video', while changeMode assigns
     * whatever it is given.
     */
    private String priorityMode = "video"; // video / ppt
    /**
     * When false, an audio request for a video without an audio path ends in error 30020 instead
     * of falling back to video.
     */
    private boolean mayChangeMode = true;
    /**
     * Mode actually in use; handlerSetVideoURI chooses the audio or video render type from it.
     */
    private String currentMode = "video";
    /**
     * Margins saved when rotating to landscape so the docked PPT layout can return to them in
     * portrait.
     */
    private int portrait_left = 0, portrait_top = 0;
    /**
     * layoutChange_* hold margins saved by PPTLiveLayoutChange, with -1 meaning none;
     * tranLayoutWidth comes from onPPTLiveTranTouchEvent; the surface sizes come from the render
     * callback.
     */
    private int layoutChange_left = -1, layoutChange_top = -1, tranLayoutWidth = 0, surfaceWidth = 0, surfaceHeight = 0;
    /**
     * mIsTranGesture marks touches that arrived through onPPTLiveTranTouchEvent;
     * isLifeBeControlledByThis decides whether this view pauses, resumes and destroys the PPT
     * view.
     */
    private boolean mIsTranGesture = false, isLifeBeControlledByThis;

    //加载超时时间，单位秒，默认25秒
    private int loadTimeoutSecond = 25;
    //是否开启加载超时，默认不开启
    private boolean isOpenLoadTimeout;
    //缓冲超时时间，单位秒，默认15秒
    private int bufferTimeoutSecond = 15;
    //第几次缓冲超时
    private int bufferTimeoutTimes = 0;
    //是否开启缓冲超时，默认不开启
    private boolean isOpenBufferTimeout;

    //加载视频json已用时间，单位秒
    private float loadVideoJsonTime = 0;
    /**
     * Interval in seconds between slow video-JSON callbacks; each tick adds it to
     * loadVideoJsonTime, and the first tick, when both are equal, also sends a log.
     */
    private int loadVideoJsonSendElogTime = 10;

    /**
     * Player options of the current play, kept so error and timeout reports can include them.
     */
    private ArrayList<LogAttachment> optionParams = null;

    /**
     * Handler message codes; elsewhere the code posts and removes the raw values 12 to 15 for
     * these same messages.
     */
    private static final int WHAT_LOADTIMEOUT = 12;
    private static final int WHAT_BUFFERTIMEOUT = 13;
    private static final int WHAT_LOAD_VIDEOJSON_ELOG = 14;
    private static final int WHAT_GET_CURRENTPOSITION = 15;

    /**
     * 1 turns accurate seeking on in the player options; any other value turns it off.
     */
    private int seekType = 0;
    /**
     * Number of CDN entries the iterator has consumed, skipped ones included; copied into
     * currentRoute after a successful CDN switch.
     */
    private int cdnNext;
    /**
     * Host of the video's second index URL; CDN entries that start with it are skipped when
     * switching.
     */
    private String defaultCdn;
    /**
     * CDN host currently substituted into the hls2 URLs; recreateHlsData uses its first two
     * characters to find the old route value.
     */
    private String cdnType;
    /**
     * Walks the video's TS CDN list; restarted in setVideoParam and advanced by changeCdnTypePlay.
     */
    private Iterator<String> cdnTypesIterator;

    /**
     * One-based route index, clamped to the number of CDN types when it is applied.
     */
    private int currentRoute = 1;
    /**
     * hasChangeRoute is set by changeRoute and blocks automatic CDN switching; hasChangeCdn marks
     * an automatic switch and makes the route rewriters return paths unchanged; interruptFlag is
     * raised by release to stop a play chain in progress.
     */
    private boolean hasChangeCdn, hasChangeRoute, interruptFlag = false;

    /**
     * Player max-buffer-size option in bytes, 15 × 1024 × 1024 = 15,728,640 by default.
     */
    private long maxBuffer = 15 * 1024 * 1024;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化佈局">
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Receives the delayed messages posted by startTimeoutCountdown and
        // startGetCurrentPositionTask on the main thread; each branch either re-arms itself or
        // waits for stopTimeoutCountdown to remove it.
        @Override
        public void handleMessage(Message msg) {
            // Load timeout: armed when a URI is handed to the player and removed on prepare or on
            // any error, so arriving here means the player did not prepare within
            // loadTimeoutSecond.
            if (msg.what == WHAT_LOADTIMEOUT) {
                List<String> extra = new ArrayList<String>();
                extra.add("loadTimeout：" + loadTimeoutSecond);
                extra.add("playPath：" + playPath);
                extra.add("loadVideoJsonTime：" + loadVideoJsonTime);
                extra.add("windowVisibility：" + windowVisibility);
                extra.add("isOpenLoadTimeout：" + isOpenLoadTimeout);
                // The statistics record carries the same code that goes to the error listener when
                // the timeout is enforced.
                PolyvStatisticsVideoPlay stats = new PolyvStatisticsVideoPlay(playId, videoId, bitRate.getNum(), "loadTimeout", String.valueOf(30025));
                // 如果开启了加载超时，触发加载超时事件并释放视频
                if (isOpenLoadTimeout) {
                    Log.e(TAG, "load timeout");
                    // release raises interruptFlag at once, which stops any running play chain,
                    // and queues the player teardown on the executor.
                    release();
                    setPlayerBufferingViewVisibility(GONE);
                    callOnVideoPlayErrorListener(30025, stats, null, extra, optionParams);
                } else {
                    // 没开启加载超时，只发送elog
                    PolyvLogFile.extractLogcatAndLauncher(stats, null, extra, (List) optionParams);
                }
            } else if (msg.what == WHAT_BUFFERTIMEOUT) {
                // Counts timeouts within one buffering episode; the start of each episode sets it
                // back to 0.
                bufferTimeoutTimes++;
                // 如果开启了缓冲超时，每次缓冲超时都触发缓冲超时事件
                if (isOpenBufferTimeout) {
                    callOnVideoTimeoutListenerBufferTimeout(bufferTimeoutSecond, bufferTimeoutTimes);
                }
                // 第一次缓冲超时会发送elog
                if (bufferTimeoutTimes == 1) {
                    List<String> extra = new ArrayList<String>();
                    extra.add("bufferTimeout：" + bufferTimeoutSecond);
                    extra.add("bufferTimeoutTimes：" + bufferTimeoutTimes);
                    extra.add("playPath：" + playPath);
                    extra.add("loadVideoJsonTime：" + loadVideoJsonTime);
                    extra.add("currentPlayTime：" + getCurrentPosition());
                    extra.add("windowVisibility：" + windowVisibility);
                    extra.add("isOpenBufferTimeout：" + isOpenBufferTimeout);
                    PolyvStatisticsVideoPlay stats = new PolyvStatisticsVideoPlay(playId, videoId, bitRate.getNum(), "bufferTimeout");
                    PolyvLogFile.extractLogcatAndLauncher(stats, null, extra, (List) optionParams);
                }
                // Re-armed every time, so a long stall with the default 15 s raises timeout
                // callbacks at 15, 30 and 45 s until the end of buffering removes the message.
                startTimeoutCountdown(WHAT_BUFFERTIMEOUT, bufferTimeoutSecond);
            } else if (msg.what == WHAT_LOAD_VIDEOJSON_ELOG) {
                // 加载视频json每超过loadVideoJsonSendElogTime秒回调一次超时
                loadVideoJsonTime += loadVideoJsonSendElogTime;
                // First argument is the total wait in ms, second the interval; after two ticks of
                // 10 s this reports 20000 and 10000.
                callOnGetVideoJsonTimeout((long) loadVideoJsonTime * 1000, loadVideoJsonSendElogTime * 1000);
                // 第一次超时发送elog
                if (loadVideoJsonTime == loadVideoJsonSendElogTime) {
                    List<String> extra = new ArrayList<String>();
                    extra.add("loadVideoJsonTime：" + loadVideoJsonTime);
                    extra.add("windowVisibility：" + windowVisibility);
                    PolyvStatisticsVideoPlay stats = new PolyvStatisticsVideoPlay(playId, videoId, bitRate.getNum(), "loadVideoJsonTooLong");
                    PolyvLogFile.launcher(stats, null, extra);
                }
                // Keeps ticking until gotoPlayNetVideo receives its JSON result and stops message
                // 14.
                startTimeoutCountdown(WHAT_LOAD_VIDEOJSON_ELOG, loadVideoJsonSendElogTime);
            } else if (msg.what == WHAT_GET_CURRENTPOSITION) {
                // Position polling: reports videoId and the position, then posts itself again
                // after intervalMs for as long as a position listener is set;
                // stopGetCurrentPositionTask ends the loop.
                callOnGetCurrentPosition(videoId, getCurrentPosition());
                if (handler != null) {
                    if (onGetCurrentPositionListener != null) {
                        handler.sendEmptyMessageDelayed(WHAT_GET_CURRENTPOSITION, intervalMs);
                    }
                }
            }
        }
    };

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="播放">

    private final IMediaPlayer.OnCompletionListener urlPlayCompletionListener = new IMediaPlayer.OnCompletionListener() {
        // Completion handler used for raw URI plays.
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // Nothing more will load for this play, so every timeout countdown is removed.
            removeAllTimeoutCountdown();

            // 如果是临时流地址，重新开始播放
            if (mp != null && PolyvLiveVideoUtil.isTemporaryUrl(mp.getDataSource())) {
                // Temporary stream URLs start again instead of completing, so the completion
                // listener is not called for them.
                start();
                return;
            }
            // 如果开启断点续播功能，完成播放后删除进度，下次可以从头播放
            if (mp != null && !TextUtils.isEmpty(mp.getDataSource()) && isAutoContinue) {
                // With auto-continue on, completion clears the path's saved position so the next
                // play of it starts from the beginning.
                PolyvSDKClient.getInstance().getPathProgressService().deleteByPath(mp.getDataSource());
            }
            callOnCompletionListener(mp);
        }
    };



    //准备播放完成后播放
    private final IMediaPlayer.OnPreparedListener urlPlayPreparedListener = new IMediaPlayer.OnPreparedListener() {
        // Prepared handler for raw URI plays; the seek, size and buffer listeners are attached to
        // the player at this point.
        @Override
        public void onPrepared(IMediaPlayer mp) {
            PolyvVideoView.super.getMediaPlayer().setOnSeekCompleteListener(urlPlaySeekCompleteListener);
            PolyvVideoView.super.getMediaPlayer().setOnVideoSizeChangedListener(urlPlayVideoSizeChangedListener);
            PolyvVideoView.super.getMediaPlayer().setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                    mCurrentBufferPercentage = percent;
                    callOnBufferingUpdateListener(mp, percent);
                }
            });
            // Records the player's real data source so getCurrentPlayPath reports what was opened.
            currentPlayPath = PolyvVideoView.super.getMediaPlayer().getDataSource();
            // Removes the load timeout armed in handlerSetVideoURI.
            stopTimeoutCountdown(WHAT_LOADTIMEOUT);
            // 启动播放轮巡
            playPolling.startLivePolling(mp == null ? "" : mp.getDataSource(), playbackParam, PolyvVideoView.this, getViewLogParam1(), getViewLogParam2(), getViewLogParam4(), getViewLogParam5());
            setPlayerBufferingViewVisibility(View.GONE);
            callOnPreparedListener(mp);
        }
    };

    /**
     * Error handler for raw URI plays; unlike mErrorListener it never retries with another source.
     */
    private final IMediaPlayer.OnErrorListener urlPlayErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            removeAllTimeoutCountdown();
            setPlayerBufferingViewVisibility(GONE);
            if (mp != null) {
                String dataSource = mp.getDataSource();
                long currentPosition = mp.getCurrentPosition();
                // Stores the reached position; savePathProgress keeps it only for URI plays with
                // auto-continue on, a non-empty path and no completed state.
                savePathProgress(dataSource, (int)currentPosition);
            }
            List<String> extra2 = new ArrayList<String>();
            extra2.add(mp == null ? "" : mp.getDataSource());
            extra2.add("what:" + what + "extra:" + extra);
            // Reports the ziDong number because raw URIs have no bit-rate choice.
            callOnErrorListener(mp, what, extra, playId, videoId, PolyvBitRate.ziDong.getNum(), null, extra2, optionParams);
            // Returning true marks the error as handled.
            return true;
        }
    };

    private final IMediaPlayer.OnInfoListener urlPlayInfoListener = new IMediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            callOnInfoListener(mp, what, extra);
            if (PolyvVideoView.super.getMediaPlayer() != null) {
                // Info code 10004 is forwarded as a play event to the play/pause listener.
                if (what == 10004) {
                    callOnPlayPauseListenerPlay();
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    // Each buffering episode starts its timeout count at 0, so its first timeout
                    // sends a log.
                    bufferTimeoutTimes = 0;
                    // 开始缓冲超时计时
                    startTimeoutCountdown(WHAT_BUFFERTIMEOUT, bufferTimeoutSecond);
                    // 缓冲中暂停PPT播放
                    setPlayerBufferingViewVisibility(VISIBLE);
                    PPTViewPause();
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    // 缓冲结束，停止缓冲超时计时
                    stopTimeoutCountdown(WHAT_BUFFERTIMEOUT);
                    // 恢复播放后回复PPT播放
                    setPlayerBufferingViewVisibility(GONE);
                    PPTViewResume();
                }
            }
            return true;
        }
    };

    private final IMediaPlayer.OnSeekCompleteListener urlPlaySeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            callOnSeekCompleteListener(mp);
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener urlPlayVideoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            callOnVideoSizeChangedListener(mp, width, height, sarNum, sarDen);
        }
    };

    /**
     * Completion handler for vid plays: a stream that stops well before its end becomes an error
     * so fault tolerance can retry; a real completion clears saved progress and may start the
     * closing advertisement.
     */
    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            removeAllTimeoutCountdown();

            if (mp != null && video != null) {
                String url = mp.getDataSource();
                int videoType = video.getVideoType();
                // 未播放到接近结尾就结束时按播放异常处理
                if (videoType == 2 || videoType == 3 || (videoType == 4 && !TextUtils.isEmpty(url) && url.contains(".m3u8"))) {
                    long position = mp.getCurrentPosition();
                    long duration = video.getDuration2Millisecond();
                    // Early when the gap to the end exceeds max(10% of duration, 2000 ms): a
                    // 60,000 ms video ending at 50,000 gives gap 10,000 over 6,000, so playError
                    // runs with isCompleted true; ending at 55,000 the gap 5,000 is accepted.
                    if (position > 0 && duration > position && duration - position > Math.max((int) (duration / 10), 2000)) {
                        playError(mp, 0, 0, video, playId, videoId, true);
                        return;
                    }
                }
            }
            // A genuine completion clears the error state, so the getters report live player
            // values again.
            isExceptionCompleted = false;
            callOnCompletionListener(mp);
            if (!TextUtils.isEmpty(videoId) && isAutoContinue) {
                PolyvSDKClient.getInstance().getVideoProgressService().deleteVideoProgress(videoId);
            }
            // Only online plays with an auxiliary view can show the closing advertisement; the PPT
            // view is hidden while it plays.
            if (playType == PlayType.ONLINE_PLAY && mAuxiliaryVideoView != null) {
                if (isOpenAd && video != null && video.isHaveAdvertLast()) {
                    setPPTLiveViewVisibility(INVISIBLE);
                    mAuxiliaryVideoView.changeToAdLastPlayStage();
                    mAuxiliaryVideoView.playNext();
                }
            }
        }
    };

    // </editor-fold>



	private final ExecutorService executorService;
	/**
	 * Subtitle and question helpers built in the constructor; they are loaded per play, told about
	 * prepare and seek, and released with the player.
	 */
	private final PolyvSRTHandler polyvSRT;
	private final PolyvQuestion polyvQuestion;
	private final Context mContext;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="播放器 listener">
	// 准备完成：注册播放器回调、统计加载时间并开始轮询
	private final PlayerPreparedListener mPreparedListener = new PlayerPreparedListener() {
		// One-shot hook installed after an opening advertisement when the main video was not
		// prepared yet; onPrepared calls it and the hook clears itself.
		private PolyvPreloadDelayPlayListener preloadDelayPlayListener = null;

		@Override
		public void setOnPreloadDelayPlayListener(@Nullable PolyvPreloadDelayPlayListener listener) {
			preloadDelayPlayListener = listener;
		}

		@Override
		public void onPrepared(IMediaPlayer mp) {
			// Seek, size and buffer listeners for vid plays are attached to the player on every
			// prepare.
			PolyvVideoView.super.getMediaPlayer().setOnSeekCompleteListener(mSeekCompleteListener);
			PolyvVideoView.super.getMediaPlayer().setOnVideoSizeChangedListener(mVideoSizeChangedListener);
			PolyvVideoView.super.getMediaPlayer().setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(IMediaPlayer mp, int percent) {
					mCurrentBufferPercentage = percent;
					PolyvVideoView.this.callOnBufferingUpdateListener(mp, percent);
				}
			});
			currentPlayPath = PolyvVideoView.super.getMediaPlayer().getDataSource();
			// Starts position polling only when a position listener is set; see
			// startGetCurrentPositionTask.
			startGetCurrentPositionTask();
			// 12 is WHAT_LOADTIMEOUT: the load finished in time.
			stopTimeoutCountdown(12);
			// A successful prepare ends the fault-tolerance cycle, so a later error starts again
			// with fresh MP4 and bit-rate attempts.
			onErrorVar = null;
			isExceptionCompleted = false;
			if (playType == PlayType.ONLINE_PLAY) {
				// Loading time is reported once per play; startLoaderTime at t and prepare at t +
				// 1800 ms sends 1800.
				if (!isSendLoading) {
					isSendLoading = true;
					int loadingTime = (int) (System.currentTimeMillis() - startLoaderTime);
					String dataSource = mp == null ? "" : mp.getDataSource();
					PolyvQOSAnalytics.loading(playId, videoId, loadingTime, "", "",
							PolyvQOSAnalytics.getQOSAnalyticsParam(), dataSource);
				}
				// The play ID is supplied through a provider, so every read returns the field's
				// current value rather than the one at prepare time.
				playPolling.startPolling(PolyvVideoView.this, getViewLogParam1(), getViewLogParam2(),
						getViewLogParam3(), getViewLogParam4(), getViewLogParam5(), new PlayPolling.PlayIdProvider() {
							@Override
							@NonNull
							public String getPlayId() {
								return playId;
							}
						});
			} else if (playType == PlayType.LOCAL_PLAY) {
				playPolling.startLocalPolling(PolyvVideoView.this, getViewLogParam1(), getViewLogParam2(),
						getViewLogParam3(), getViewLogParam4(), getViewLogParam5(), new PlayPolling.PlayIdProvider() {
							@Override
							@NonNull
							public String getPlayId() {
								return playId;
							}
						}, enableLocalViewLog);
			}
			// After the first prepare, later replays count as the same vid for polling.
			isVidChanged = false;
			playPolling.setVidChanged(isVidChanged);
			setPPTLiveViewVisibility(View.VISIBLE);
			setPlayerBufferingViewVisibility(View.GONE);
			if (mMediaController != null) {
				mMediaController.setViewBitRate(videoId, bitRate.getNum());
			}
			// Restores the speed saved before a switch; -1 means none was saved.
			if (mSpeedWhenPrepared > 0) {
				setSpeed(mSpeedWhenPrepared);
			}
			PolyvVideoView.this.callOnPreparedListener(mp);
			// Copied to a local because the hook clears the field while it runs.
			PolyvPreloadDelayPlayListener listener = preloadDelayPlayListener;
			if (listener != null) {
				listener.onPlay();
			}
			// Questions and subtitles resynchronise with the newly prepared playback.
			if (polyvQuestion != null) {
				polyvQuestion.executeQuestionOut();
			}
			if (polyvSRT != null) {
				polyvSRT.onPrepared();
			}
		}
	};

	/**
	 * Error handler for vid plays; playError decides whether to retry with the MP4 fallback,
	 * another bit rate or another CDN, or to report.
	 */
	private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(IMediaPlayer mp, int what, int extra) {
			removeAllTimeoutCountdown();
			playError(mp, what, extra, video, playId, videoId, false);
			return true;
		}
	};

	// 播放信息：开始播放、缓冲开始、缓冲结束
	private final PlayerInfoListener mInfoListener = new PlayerInfoListener() {
		// Hook used when auto-play is off: while set, info 10004 goes to it instead of the
		// play/pause listener, and the hook installed by getAutoPlayPlayerOption removes itself on
		// its first call.
		private PolyvPlayListener playListener = null;

		@Override
		public void callbackPlayListener(@Nullable PolyvPlayListener listener) {
			playListener = listener;
		}

		@Override
		public boolean onInfo(IMediaPlayer mp, int what, int extra) {
			PolyvVideoView.this.callOnInfoListener(mp, what, extra);
			Log.i("PolyvVideoView", "info listener what is " + String.valueOf(what));
			if (PolyvVideoView.super.getMediaPlayer() != null) {
				if (what == 10004) {
					PolyvPlayListener listener = playListener;
					if (listener != null) {
						listener.onPlay();
					} else {
						PolyvVideoView.this.callOnPlayPauseListenerPlay();
					}
				} else if (what == 701) {
					// 缓冲开始
					bufferTimeoutTimes = 0;
					// 13 is WHAT_BUFFERTIMEOUT; 701 and 702 bracket one buffering episode, and the
					// countdown repeats every bufferTimeoutSecond until 702 removes it.
					startTimeoutCountdown(13, bufferTimeoutSecond);
					PPTViewPause();
					setPlayerBufferingViewVisibility(View.VISIBLE);
					isBuffering = true;
					// Start of this stall, used to measure its length when it ends.
					bufferStartTime = System.currentTimeMillis();
				} else if (what == 702) {
					// 缓冲结束
					stopTimeoutCountdown(13);
					PPTViewResume();
					isBuffering = false;
					// Buffering right after a seek is not reported, and the flag is consumed here.
					if (isSeeking) {
						isSeeking = false;
					} else if (playType == PlayType.ONLINE_PLAY && !isSendBuffer) {
						isSendBuffer = true;
						// Reports only the first stall of an online play; a stall from 10,000 to
						// 12,500 ms sends 2500.
						int bufferTime = (int) (System.currentTimeMillis() - bufferStartTime);
						String dataSource = mp == null ? "" : mp.getDataSource();
						PolyvQOSAnalytics.buffer(playId, videoId, bufferTime, "", "",
								PolyvQOSAnalytics.getQOSAnalyticsParam(), dataSource);
					}
					setPlayerBufferingViewVisibility(View.GONE);
				}
			}
			return true;
		}
	};

	/**
	 * Seek completion for vid plays; it sets isSeeking so the buffering after the seek is not
	 * counted as a stall, and lets questions check the new position.
	 */
	private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
		@Override
		public void onSeekComplete(IMediaPlayer mp) {
			if (video == null) {
				Log.i("PolyvVideoView", mp.getCurrentPosition() + "/" + mp.getDuration());
			} else {
				Log.i("PolyvVideoView", mp.getCurrentPosition() + "/" + video.getDuration2Millisecond());
			}
			isSeeking = true;
			PolyvVideoView.this.callOnSeekCompleteListener(mp);
			if (polyvQuestion != null) {
				polyvQuestion.executeQuestionOut();
			}
		}
	};

	private final IMediaPlayer.OnVideoSizeChangedListener mVideoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
			PolyvVideoView.this.callOnVideoSizeChangedListener(mp, width, height, sarNum, sarDen);
		}
	};
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="初始化view">
	public PolyvVideoView(Context context) {
		this(context, null);
	}

	public PolyvVideoView(final Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Adds the inner player view as a child, then builds the single-thread executor, polling,
	 * subtitle and question helpers; init runs last because the gesture detector needs mContext.
	 */
	public PolyvVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		PolyvIjkVideoView polyvIjkVideoView = new PolyvIjkVideoView(context, attrs, defStyle);
		polyvIjkVideoView.setPolyvVideoView(this);
		addView(polyvIjkVideoView);
		mContext = context;
		executorService = Executors.newSingleThreadExecutor();
		playPolling = new PlayPolling();
		polyvSRT = new PolyvSRTHandler(this);
		polyvQuestion = new PolyvQuestion(this, context);

		init(polyvIjkVideoView);
	}

	/**
	 * Same setup as the three-argument constructor, for API level 21 and later.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		PolyvIjkVideoView polyvIjkVideoView = new PolyvIjkVideoView(context, attrs, defStyleAttr, defStyleRes);
		polyvIjkVideoView.setPolyvVideoView(this);
		addView(polyvIjkVideoView);
		mContext = context;
		executorService = Executors.newSingleThreadExecutor();
		playPolling = new PlayPolling();
		polyvSRT = new PolyvSRTHandler(this);
		polyvQuestion = new PolyvQuestion(this, context);

		init(polyvIjkVideoView);
	}

	/**
	 * Sets the log level, links the inner view, loads the native player libraries and builds the
	 * gesture detector that turns scrolls into left or right vertical drag callbacks and
	 * horizontal swipe callbacks.
	 */
	private void init(IPolyvIjkVideoView polyvIjkVideoView) {
		polyvIjkVideoView.setIjkLogLevel(4);
		initIPolyvIjkVideoView(polyvIjkVideoView);

		PolyvVideoUtil.initPlayerSOLib();

		mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {

				// Every callback returns false; onTouchEvent still returns true itself when
				// gestures are enabled.
				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// A confirmed tap resets eventType, so a tap also ends any drag state.
				callOnGestureClickListener(true, true);
				eventType = 0;
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				callOnGestureDoubleClickListener();
				eventType = 0;
				return false;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Scrolls without both events are ignored.
				if (e1 == null || e2 == null) {
					return false;
				}
				// For docked PPT playback, touches drag the parent view in onTouchEvent instead,
				// so no gesture callback is raised here.
				if (isPPTPlayback && !mIsTranGesture && !isPPTViewCanMove()) {
					return false;
				}
				// 点击边缘屏幕的距离不生效（系统的通知栏和导航键不影响手势的触发）
				if (eventType == 0 && e1.getRawY() <= PolyvScreenTool.getStatusBarHeight(mContext)) {
					return false;
				}
				// e1.getX() + 虚拟导航栏高度 >= 屏幕宽度不生效
				if (eventType == 0 && PolyvScreenTool.hasVirtualNavigationBar(mContext) &&
						mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					if (mContext instanceof Activity) {
						if (e1.getX() + PolyvScreenTool.getNavigationBarHeight(mContext)
								>= PolyvScreenTool.getDisplayWH((Activity) mContext)[0]) {
							return false;
						}
					}
				}
				// 记录手势起点
				if (lastX == 0 || lastY == 0) {
					// The anchor is set once and moves to the current point only when a step is
					// recognised, so small moves add up until they pass a threshold.
					lastX = e1.getX();
					lastY = e1.getY();
				}

				// Width that splits the left and right halves: the parent's width when the PPT
				// view floats, the Tran touch layer width when docked, otherwise this view's
				// width.
				int videoWidth, videoHeight;
				if (isPPTPlayback) {
					if (isPPTViewCanMove()) {
						videoWidth = ((View) getParent()).getMeasuredWidth();
					} else {
						videoWidth = tranLayoutWidth;
					}
				} else {
					videoWidth = getMeasuredWidth();
				}
				videoHeight = ((ViewGroup) getParent()).getMeasuredHeight();
				final int midVideoWidth = videoWidth / 2;

				float offsetX = Math.abs(lastX - e2.getX());
				// A vertical step needs more than 5% of the height and a horizontal one more than
				// 1% of the width; a 1000 px wide view needs 10 px, so a 55 px move gives count 5.
				final double VERTICALGESTUREOFF = videoHeight * 0.05;
				final double HORIZONTALGESTUREOFF = videoWidth * 0.01;
				//检测是否满足了偏移量
				boolean isVertical = Math.abs(lastY - e2.getY()) > VERTICALGESTUREOFF;
				boolean isHorizontal = offsetX > HORIZONTALGESTUREOFF;
				// count tells swipe listeners how many thresholds the move spans, never less than
				// 1.
				int count = Math.max(1, (int) (offsetX / HORIZONTALGESTUREOFF));
				//角度横纵向滑动
				double angle = distanceY / Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));
				if (Math.abs(angle) > Math.sin(RADIUS_SLOP) && isVertical) {
					// An idle gesture picks its side from lastX; once a right (1, 2) or left (3,
					// 4) state is set it keeps that side even after the anchor crosses the middle,
					// and a swipe state (5, 6) takes neither branch.
					if ((lastX > midVideoWidth && (eventType == 0 || eventType == 2 || eventType == 1)) || (lastX <= midVideoWidth && (eventType == 2 || eventType == 1))) {
						// A finger moving up, with y decreasing, gives the 'up' state.
						if (lastY > e2.getY()) {
							eventType = 2;
							callOnGestureRightUpListener(true, false);
						} else {
							eventType = 1;
							callOnGestureRightDownListener(true, false);
						}
					} else if ((lastX <= midVideoWidth && (eventType == 0 || eventType == 4 || eventType == 3)) || (lastX > midVideoWidth && (eventType == 4 || eventType == 3))) {
						if (lastY > e2.getY()) {
							eventType = 4;
							callOnGestureLeftUpListener(true,false);
						} else {
							eventType = 3;
							callOnGestureLeftDownListener(true,false);
						}
					}
					lastX = e2.getX();
					lastY = e2.getY();
				} else if (Math.abs(angle) <= Math.sin(RADIUS_SLOP) && isHorizontal){
					// Swipes start only from idle or an existing swipe state, so a vertical drag
					// never becomes a swipe.
					if (eventType == 0 || eventType == 5 || eventType == 6) {
						if (lastX > e2.getX()) {
							eventType = 5;
							callOnGestureSwipeLeftListener(true,count,false);
						} else {
							eventType = 6;
							callOnGestureSwipeRightListener(true,count,false);
						}
					}
					lastX = e2.getX();
					lastY = e2.getY();
				}
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			                       float velocityY) {
				return false;
			}
		});
	}

	/**
	 * Built in init and fed events only while mNeedGesture is true.
	 */
	private GestureDetector mGestureDetector = null;
	private boolean mNeedGesture = false;
	/**
	 * Current gesture state; 7 blocks dragging while the parent is being resized.
	 */
	private int eventType = 0;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="player 相关获取方法">
	/**
	 * 开始获取当前播放位置的定时任务
	 */
	public void startGetCurrentPositionTask() {

		if (handler == null || onGetCurrentPositionListener == null) {
			return;
		}
		// Removing first keeps a single polling loop even when this runs on every prepare.
		handler.removeMessages(15);
		handler.sendEmptyMessage(15);
	}

	/**
	 * 停止获取当前播放位置的定时任务
	 */
	public void stopGetCurrentPositionTask() {
		if (handler == null) {
			return;
		}

		handler.removeMessages(15);
	}
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="播放错误处理">
    private void playError(final IMediaPlayer iMediaPlayer, final int frameworkErr, final int implErr, final PolyvVideoVO videoVO, String playId, String vid, boolean isCompleted) {
        // Records where playback failed, then for online plays tries in order the MP4 fallback,
        // each bit rate not yet failed and the next CDN; only when none applies is the error
        // reported.
        String playUrl = "";
        long currentPosition = 0;
        long duration;
        if (iMediaPlayer != null) {
            playUrl = iMediaPlayer.getDataSource();
            currentPosition = iMediaPlayer.getCurrentPosition();
            // Only positive values overwrite the saved ones, so a player that already lost its
            // state does not erase them.
            if (currentPosition > 0) {
                exceptionPosition = currentPosition;
            }
            duration = videoVO == null ? iMediaPlayer.getDuration() : videoVO.getDuration2Millisecond();
            if (duration > 0) {
                exceptionDuration = duration;
            }
        } else {
            duration = videoVO != null ? videoVO.getDuration2Millisecond() : 0L;
        }

        // isCompleted is true when mCompletionListener found an early end; the getters then use
        // the saved values.
        isExceptionCompleted = isCompleted;
        if (onErrorVar == null) {
            onErrorVar = new PlayErrorRecord();
        }
        // 保存播放位置
        saveVideoProgress(vid, (int) currentPosition);

        // Context lines attached to whichever log or error callback follows.
        List<String> exception = new ArrayList<>();
        exception.add(("播放地址：" + playUrl));
        exception.add(("当前播放进度:" + currentPosition));
        exception.add(("视频总时长:" + duration));
        exception.add(("frameworkErr:" + frameworkErr));
        exception.add(("implErr:" + implErr));
        if (playType == PlayType.ONLINE_PLAY) {
            // 网络播放
            if (!PolyvSDKUtil.isOpenNetwork(mContext)) {
                // 网络未打开
                callOnVideoPlayErrorListener(20003, playId, vid);
                setPlayerBufferingViewVisibility(View.GONE);
                return;
            } else {
                // 网络错误
                if (videoVO != null) {
                    // MP4 fallback: only for videos flagged with a full MP4, once per fault cycle,
                    // never after a CDN switch and never for type 3.
                    if (videoVO.getFullmp4() == 1 && !onErrorVar.isMp4Tried() && !hasChangeCdn && videoVO.getVideoType() != 3) {
                        // 播放mp4容错
                        onErrorVar.setMp4Tried(true);
                        playNetMP4Video(true);
                        return;
                    }
                    // 码率容错
                    onErrorVar.getFailedBitRates().add(bitRate.getNum()); // 记录无法播放的码率

                    // Takes the first bit rate in the video's list that has not failed and
                    // restarts; if level 2 failed, the next listed level not in the failed set
                    // plays. Clearing the MP4 flag gives the new bit rate its own MP4 attempt.
                    List<PolyvBitRate> bitRateList = PolyvBitRate.getBitRateList(videoVO.getDfNum());
                    for (PolyvBitRate bitRate : bitRateList) {
                        if (!onErrorVar.getFailedBitRates().contains(bitRate.getNum())) {
                            onErrorVar.setMp4Tried(false);
                            PolyvVideoView.this.bitRate = bitRate;
                            playNetVideo(true);
                            return;
                        }
                    }
                    // With every bit rate failed, a CDN switch gives one more round and clears the
                    // failed set.
                    if (changeCdnTypePlay())
                        return;

                }
                // MP4/MP3格式播放出错时直接结束播放
                if (!TextUtils.isEmpty(playUrl)) {
                    // The query string is cut before the extension test; 'a.mp4?pid=1' becomes
                    // 'a.mp4'.
                    String playPath = playUrl;
                    if (playUrl.contains("?")) {
                        playPath = playUrl.substring(0, playUrl.indexOf("?"));
                    }
                    // Progressive MP4 and MP3 sources end here with a ping analysis of the host
                    // and a direct error report.
                    if (playPath.endsWith(".mp4") || playPath.endsWith(".mp3")) {
                        isExceptionCompleted = true;
                        setPlayerBufferingViewVisibility(View.GONE);
                        PolyvQOSAnalytics.error(playId, vid, "load_video_failure", PolyvQOSAnalytics.getQOSAnalyticsParam(), String.format(Locale.getDefault(), "%s implErr[%d] frameworkErr[%d]", playUrl, implErr, frameworkErr));
                        // 网络IP分析
                        PolyvLogFile.extractPingAndLauncher(playPath,
                                new PolyvStatisticsVideoPlay(playId, vid, bitRate.getNum(), "mp4HostIPAnalysis", String.valueOf(20001)),
                                null, exception, (List) optionParams);
                        callOnErrorListener(iMediaPlayer, frameworkErr, implErr, playId, vid, bitRate.getNum(), null, exception, optionParams);
                        return;
                    }
                }

                // Analytics receive only the first error of a fault cycle.
                if (!onErrorVar.isErrorReported()) {
                    onErrorVar.setErrorReported(true);
                    String errorMessage;
                    if (videoVO == null) {
                        exception.add("video is null");
                        errorMessage = String.format(Locale.getDefault(), "video is null And %s implErr[%d] frameworkErr[%d]", playUrl, implErr, frameworkErr);
                    } else {
                        errorMessage = String.format(Locale.getDefault(), "%s implErr[%d] frameworkErr[%d]", playUrl, implErr, frameworkErr);
                    }

                    PolyvQOSAnalytics.error(playId, vid, "load_video_failure", PolyvQOSAnalytics.getQOSAnalyticsParam(), errorMessage);
                }
            }
        } else if (playType == PlayType.LOCAL_PLAY) {
            // 本地播放
            File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
            // Local failures carry the download directory in the report.
            exception.add(("下载目录：" + (downloadDir != null ? downloadDir.getAbsolutePath() : "")));
        }

        // 已经无法再容错，显示播放错误
        setPlayerBufferingViewVisibility(View.GONE);
        callOnErrorListener(iMediaPlayer, frameworkErr, implErr, playId, vid, bitRate.getNum(), null, exception, optionParams);
    }

    /**
     * 播放错误 尝试切换cdn
     */
    private boolean changeCdnTypePlay() {

        //切换过线路就不再切换
        if (hasChangeRoute)
            return false;

        // Returns true only when a new CDN was applied and playNetVideo restarted; false lets
        // playError fall through to reporting.
        if (video == null || cdnTypesIterator == null) {
            return false;
        }

        PolyvCommonLog.d("PolyvVideoView", "httpdns changeCdnTypePlay: ");
        if (!cdnTypesIterator.hasNext()) {
            return false;
        }
        // Only video types 2 and 3 have CDN alternatives.
        if (video.getVideoType() != 3 && video.getVideoType() != 2)
            return false;
        // A new CDN gives every bit rate a fresh chance, starting from the video's own default bit
        // rate.
        onErrorVar.getFailedBitRates().clear();
        this.bitRate = PolyvBitRate.getBitRate(video.getMyBr(), PolyvBitRate.ziDong);

        // Each call consumes one entry, so repeated failures walk the list once and stop at its
        // end.
        String cdnType = cdnTypesIterator.next();
        cdnNext += 1;
        String msg = "httpdns changeCdnTypePlay: defaultCdn:" + defaultCdn + "  cdnType:" + cdnType;
        PolyvCommonLog.d("PolyvVideoView", msg);

        ArrayList<String> list = new ArrayList<>();
        list.add(msg);
        PolyvLogFile.extractLogcatAndLauncher(new PolyvStatisticsHttpdns(playId, videoId, "httpdnsChangeCDN"),
                null, list, (List) optionParams);
        // Skipping recurses: the skipped entry stays consumed and logged, and the depth is bounded
        // by the list length.
        if (cdnType.startsWith(defaultCdn)) {
            // 不能用defaultCdn，只能获取新线路
            return changeCdnTypePlay();
        }
        // Set before the URLs are rewritten, so the route rewriters leave paths unchanged from now
        // on even if the rewrite fails.
        hasChangeCdn = true; //true代表已经切过线路
        if (!recreateHlsData(cdnType)) {
            return false;
        }
        // cdnNext counts skipped entries too; skipping the default at entry 1 and taking entry 2
        // gives route 2.
        currentRoute = cdnNext;
        this.cdnType = cdnType;
        playNetVideo(true);// 重新播放
        return true;
    }


    @Override
    public int getCurrentPosition() {
        int currentPosition = super.getCurrentPosition();
        // After an error the player may report 0; an error at 42,000 ms makes this return 42000
        // until the exception state is cleared.
        if (currentPosition <= 0 && isExceptionCompleted()) {
            // 播放错误后无法获取到播放时长和播放进度，使用错误发生时的参数
            return (int) exceptionPosition;
        }
        return currentPosition;
    }

    @Override
    public int getDuration() {
        // The metadata duration wins whenever a video is loaded, since it is known before the
        // player prepares.
        if (video != null) {
            return (int) video.getDuration2Millisecond();
        }

        int duration = super.getDuration();
        if (duration <= 0 && isExceptionCompleted()) {
            // 播放错误后无法获取到播放时长和播放进度，使用错误发生时的参数
            return (int) exceptionDuration;
        }
        return duration;
    }

    /**
     * 切换线路后重新设置HlsData
     */
    private boolean recreateHlsData(String cdnType) {
        // Rewrites the video's hls and backup URLs in place to carry the new CDN's two-character
        // route value, and swaps the host of each hls2 URL for the CDN host; any exception returns
        // false.
        try {
            if (video == null) {
                return false;
            }

            List<String> hls = video.getHls();
            List<String> hls2 = video.getHls2();
            List<String> hls_backup = video.getHls_backup(); // 备用地址
            if (hls == null || hls2 == null || TextUtils.isEmpty(cdnType)) {
                return false;
            }

            // Only indices present in both lists are rewritten.
            int length = Math.min(hls2.size(), hls.size());

            for (int i = 0; i < length; i++) {
                String hls_i = hls.get(i);
                String hls2_i = hls2.get(i);
                if (hls_i.contains("?route=")) {
                    // The old value is the first two characters of the current cdnType, so
                    // '?route=ab' becomes '?route=xy' when the new CDN starts with 'xy'.
                    hls.set(i, hls_i.replace("?route=" + this.cdnType.substring(0, 2), "?route=" + cdnType.substring(0, 2)));
                } else {
                    // A URL without a route parameter gets one appended.
                    hls.set(i, hls_i + "?route=" + cdnType.substring(0, 2));
                }
                if (hls_backup != null && hls_backup.size() > i) {
                    String hls_backup_i = hls_backup.get(i);
                    if (hls_backup_i.contains("?route=")) {
                        hls_backup.set(i, hls_backup_i.replace("?route=" + this.cdnType.substring(0, 2), "?route=" + cdnType.substring(0, 2)));
                    } else {
                        hls_backup.set(i, hls_backup_i + "?route=" + cdnType.substring(0, 2));
                    }
                }

                // hls2 keeps its path and query; only the host changes.
                hls2.set(i, hls2_i.replace(PolyvDnsUtil.getUrlHost(hls2_i), cdnType));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Starts the play, then sets the viewer ID globally on the SDK client.
     */
    @Override
    public void setVidWithStudentId(@NonNull String vid, @NonNull String viewerId) {
        setVid(vid);
        setViewerId(viewerId);
    }

    // <editor-fold defaultstate="collapsed" desc="setVid">
    @Override
    public void setVid(@NonNull String vid) {
        // All public overloads end in the five-argument setVid; the isMp3 flag becomes play mode 3
        // when true and 1 otherwise.
        setVid(vid, false);
    }

    @Override
    public void setVidWithStudentId(@NonNull String vid, boolean isMp3, @NonNull String viewerId) {
        setVid(vid, isMp3);
        setViewerId(viewerId);
    }

    @Override
    public void setVid(@NonNull String vid, boolean isMp3) {
        setVid(vid, isMp3, Video.HlsSpeedType.SPEED_1X);
    }

    @Override
    public void setVid(@NonNull String vid, boolean isMp3, @NonNull Video.HlsSpeedType speedType) {
        setVid(vid, PolyvBitRate.ziDong.getNum(), isMp3, speedType);
    }

    @Override
    public void setVidWithStudentId(@NonNull String vid, int bitrate, @NonNull String viewerId) {
        setVid(vid, bitrate);
        setViewerId(viewerId);
    }

    @Override
    public void setVid(@NonNull String vid, int bitrate) {
        setVid(vid, bitrate, false);
    }

    @Override
    public void setVidWithStudentId(@NonNull String vid, int bitrate, boolean isMp3, @NonNull String viewerId) {
        setVid(vid, bitrate, isMp3);
        setViewerId(viewerId);
    }

    @Override
    public void setVid(@NonNull String vid, int bitrate, boolean isMp3) {
        setVid(vid, bitrate, isMp3, Video.HlsSpeedType.SPEED_1X);
    }

    @Override
    public void setVid(@NonNull String vid, int bitrate, boolean isMp3, @NonNull Video.HlsSpeedType hlsSpeedType) {
        // Never a PPT play; the boolean only picks play mode 3 or 1.
        setVid(vid, bitrate, isMp3 ? 3 : 1, hlsSpeedType, false);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="setVidByStrategy">

    /**
     * 以下setVidByStrategy是增加设置播放策略的函数
     */
    @Override
    public void setVidByStrategy(String vid, int playMode) {
        // Strategy variants pass the play mode through unchanged, with ziDong as the default bit
        // rate.
        setVidByStrategy(vid, PolyvBitRate.ziDong.getNum(), playMode);
    }

    @Override
    public void setVidByStrategyWithStudentId(String vid, int playMode, String viewerId) {
        // Here the viewer ID is set before the play is queued.
        setViewerId(viewerId);
        setVidByStrategy(vid, playMode);
    }

    @Override
    public void setVidByStrategyWithStudentId(String vid, int bitrate, int playMode, String viewerId) {
        setViewerId(viewerId);
        setVidByStrategy(vid, bitrate, playMode);
    }

    @Override
    public void setVidByStrategy(String vid, int bitrate, int playMode) {
        setVid(vid, bitrate, playMode, Video.HlsSpeedType.SPEED_1X, false);
    }
    // </editor-fold>

    @Override
    public void setPPTVidWithStudentId(@NonNull String vid, int bitrate, boolean isMp3, String viewerId) {
        setPPTVid(vid, bitrate, isMp3);
        setViewerId(viewerId);
    }

    @Override
    public void setPPTVid(@NonNull String vid, int bitrate, boolean isMp3) {
        // Same as setVid except the play is marked as PPT, so initSetting also runs the PPT
        // measurement setup.
        setVid(vid, bitrate, isMp3 ? 3 : 1, Video.HlsSpeedType.SPEED_1X, true);
    }

    /**
     * Local play: reads metadata from the JSON file beside the local video, or from the database
     * when that gives nothing, then loads questions and subtitles and hands the file path to the
     * player.
     */
    private void gotoPlayLocalVideo(@NonNull String vid, @NonNull PolyvBitRate bitrate, @NonNull Video.HlsSpeedType hlsSpeedType, @NonNull String videoLocalPath) {
        if (interruptFlag)
            return;
        // A new play ID only when the vid changed or none exists yet.
        lastPlayId = isVidChanged || TextUtils.isEmpty(lastPlayId) ? PolyvSDKUtil.getPid() : lastPlayId;
        // The pool ID is the part before the first underscore; 'abc_d' gives 'abc'.
        String videoPoolId = vid.substring(0, vid.indexOf("_"));

        PolyvVideoVO videoVO = null;
        File videoLocalDir = new File(videoLocalPath).getParentFile();
        // Pool 'abc' at bit rate 2 reads 'abc_2.json' from the folder that holds the video file.
        String videoJsonFile = videoPoolId + "_" + bitrate.getNum() + ".json";
        String videoJsonFilePath = videoLocalDir + File.separator + videoJsonFile;
        videoVO = VideoInnerUtil.loadVideoVO(vid, videoJsonFilePath);
        if (videoVO == null) {
            videoVO = PolyvSDKClient.getInstance().getVideoDBService().getVideo(vid);
        }

        if (polyvQuestion != null) {
            polyvQuestion.loadLocalQuestion(videoVO);
        }
        if (polyvSRT != null) {
            polyvSRT.setSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {
                @Override
                public void onVideoSRTPrepared() {
                    callOnVideoSRTPreparedListener();
                }
            });
            polyvSRT.loadSRT(videoVO);
        }
        setVideoParam(lastPlayId, vid, bitrate, hlsSpeedType, PlayType.LOCAL_PLAY, videoVO);

        if (mAuxiliaryVideoView != null) {
            mAuxiliaryVideoView.hide();
        }

        setPPTLiveViewVisibility(View.VISIBLE);

        // Audio mode is possible only when the metadata has an audio path; the mode listener hears
        // about it only if the mode changed.
        currentMode = video != null && video.hasAudioPath() ? priorityMode : "video";
        currentMode = callOnChangeMode(currentMode);

        // Local plays send a fixed 'local' key token and a signature of the pool ID in the player
        // options.
        ArrayList<LogAttachment> optionParams = new ArrayList<>();
        optionParams.add(new LogAttachment(1, "device_type", "1"));
        optionParams.add(new LogAttachment(1, "videopool_id", videoPoolId));
        optionParams.add(new LogAttachment(1, "signature", PolyvSDKClient.getInstance().getVideoPoolIdSignToString(videoPoolId)));
        optionParams.add(new LogAttachment(1, "key_token", "local"));
        optionParams.add(getAutoPlayPlayerOption(isAutoPlay));

        setVideoURIFromSelf(videoLocalPath, optionParams);

    }


    /**
     * Entry for every vid play: sets the log label and removes the render view on the caller's
     * thread, then queues path repair and the play job. The job compares with lastVid, tears down
     * the previous play, resets state, checks ID, account, bit rate, speed and storage permission,
     * resolves a strategy and dispatches.
     */
    private void setVid(@NonNull final String vid, final int bitrate, final int playMode, @NonNull final Video.HlsSpeedType hlsSpeedType, final boolean isPPTVido) {
        if (isDestroy)
            return;
        //设置日志视频标签
        PolyvSDKClient.getInstance().setPolyvLogVideoLable(new PolyvLogVideoLable(vid, ""));
        removeRenderView();

        // Queued before the play job, so on the single executor thread it finishes first.
        executorServiceExecute(new M3u8PathReformTask(mContext));
        executorServiceExecute(new Runnable() {
            @Override
            public void run() {
                // A new play clears any interrupt left by an earlier release.
                interruptFlag = false;
                if (!TextUtils.isEmpty(lastVid) && lastVid.equals(vid)) {
                    isVidChanged = false;
                } else {
                    isVidChanged = true;
                }
                // Polling is enabled only when the vid changed.
                playPolling.setEnabled(isVidChanged);
                lastVid = vid;
                // Release comes before resetProperty so progress is saved under the old videoId
                // and playPath.
                releaseInterior();
                resetProperty();
                initSetting(isPPTVido);

                setPlayerBufferingViewVisibility(View.VISIBLE);

                if (!PolyvSDKUtil.validateVideoId(vid)) {
                    callOnVideoPlayErrorListener(20014, playId, vid);
                    setPlayerBufferingViewVisibility(View.GONE);
                    return;
                }

                if (PolyvSDKClient.getInstance().isChildAccount()) {
                    if (TextUtils.isEmpty(PolyvSDKClient.getInstance().getUserId()) || TextUtils.isEmpty(PolyvSDKClient.getInstance().getChildAppId())) {
                        callOnVideoPlayErrorListener(20010, playId, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(PolyvSDKClient.getInstance().getUserId()) || TextUtils.isEmpty(PolyvSDKClient.getInstance().getReadtoken()) || TextUtils.isEmpty(PolyvSDKClient.getInstance().getWritetoken())) {
                        callOnVideoPlayErrorListener(20010, playId, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                }

                // Unless multi-account mode is on, the vid must begin with the 10-character user
                // ID.
                if (!PolyvSDKClient.getInstance().mutilAccount && !PolyvSDKClient.getInstance().getUserId().equals(vid.substring(0, 10))) {
                    callOnVideoPlayErrorListener(20009, playId, vid);
                    setPlayerBufferingViewVisibility(View.GONE);
                    return;
                }

                final PolyvBitRate bitRate = PolyvBitRate.getBitRate(bitrate);
                if (bitRate == null) {
                    callOnVideoPlayErrorListener(20015, playId, vid);
                    setPlayerBufferingViewVisibility(View.GONE);
                    return;
                }

                if (hlsSpeedType == null) {
                    callOnVideoPlayErrorListener(30001, playId, vid);
                    setPlayerBufferingViewVisibility(View.GONE);

                    return;
                }

                // Play mode 3 without storage permission is allowed only when the download folder
                // lies inside the app's own external directory.
                if (playMode == 3 && ContextCompat.checkSelfPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // 当本地视频存储目录不在当前应用中时，检查是否具有外部存储权限
                    if (PolyvSDKClient.getInstance().getDownloadDir() != null && PolyvSDKClient.getInstance().getDownloadDir().getAbsolutePath() != null && !PolyvSDKClient.getInstance().getDownloadDir().getAbsolutePath().contains(new File(Environment.getExternalStorageDirectory(), "Android/data/" + mContext.getPackageName()).getAbsolutePath())) {
                        callOnVideoPlayErrorListener(30018, playId, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                }

                if (TextUtils.isEmpty(PolyvSDKClient.getInstance().getViewerId())) {
                    Log.w("PolyvVideoView", "请调用PolyvSDKClient.getInstance().setViewerId(viewerId);方法设置学员ID，能更有助于线上排查问题。");
                    Log.w("PolyvVideoView", "https://sdk-docs.example/wiki/10.设置学员唯一标识的意义");
                }

                ArrayList<String> msgList = new ArrayList<>();
                PlayStrategy strategy = PlayStrategy.resolve(
                        mContext,
                        vid,
                        bitRate,
                        hlsSpeedType,
                        playMode,
                        msgList);
                // Strategy result: 2 plays a local file, 3 to 8 report error codes with msgList as
                // details, anything else plays online.
                switch (strategy.resolveMode(vid, bitRate, hlsSpeedType, playMode, priorityMode)) {
                    case 2:
                        // 播放本地文件
                        gotoPlayLocalVideo(vid, strategy.getBitRate(), hlsSpeedType, strategy.getLocalPath());
                        break;
                    case 3:
                        callOnVideoPlayErrorListener(30002, playId, vid, null, msgList);
                        setPlayerBufferingViewVisibility(View.GONE);
                        break;
                    case 4:
                        callOnVideoPlayErrorListener(20007, playId, vid, null, msgList);
                        setPlayerBufferingViewVisibility(View.GONE);
                        break;
                    case 5:
                        callOnVideoPlayErrorListener(20003, playId, vid, null, msgList);
                        setPlayerBufferingViewVisibility(View.GONE);
                        break;
                    case 6:
                        callOnVideoPlayErrorListener(30018, playId, vid, null, msgList);
                        setPlayerBufferingViewVisibility(View.GONE);
                        break;
                    case 7:
                        callOnVideoPlayErrorListener(30021, playId, vid, null, msgList);
                        setPlayerBufferingViewVisibility(View.GONE);
                        break;
                    case 8:
                        callOnVideoPlayErrorListener(30024, playId, vid, null, msgList);
                        setPlayerBufferingViewVisibility(View.GONE);
                        break;
                    default:
                        // 在线播放
                        gotoPlayNetVideo(vid, bitRate, hlsSpeedType, true);
                        break;
                }
            }
        });
    }
    /**
     * Event names and failure keys used in JSON and token statistics and analytics.
     */
    protected final static String GETVIDEOJSON = "getVideoJSON";
    protected final static String LOADVIDEOJSONFAILURE = "load_videojson_failure";
    protected final static String GETTOKEN = "getToken";
    protected final static String LOADVIDEOTOKENFAILURE = "load_videotoken_failure";

    /**
     * The two priority modes setPriorityMode accepts.
     */
    private static final String PRIORITY_MODE_AUDIO = "audio";
    private static final String PRIORITY_MODE_VIDEO = "video";

    /**
     * 从获取网络视频json开始， 中间会直接调到播放视频功能
     */
    private void gotoPlayNetVideo(@NonNull String vid, @NonNull PolyvBitRate bitRate, @NonNull Video.HlsSpeedType hlsSpeedType, final boolean withThePPTMode) {
        // Runs on the executor and blocks on network calls; interruptFlag is checked again after
        // each one so a release during the wait ends the chain.
        if (interruptFlag)
            return;

        // A new online play may use automatic CDN switching again.
        hasChangeCdn = false;

        setPlayerBufferingViewVisibility(View.VISIBLE);

        // 视频未切换时沿用上次的播放ID
        String pid;
        if (isVidChanged || TextUtils.isEmpty(lastPlayId)) {
            pid = PolyvSDKUtil.getPid();
        } else {
            pid = lastPlayId;
        }
        lastPlayId = pid;

        // 开始获取视频json计时
        long getVideoJsonTimeStart = System.currentTimeMillis();
        // Starting at 0 and arming message 14 makes slow-JSON callbacks tick every
        // loadVideoJsonSendElogTime seconds while the request below blocks.
        loadVideoJsonTime = 0f;
        startTimeoutCountdown(14, loadVideoJsonSendElogTime);

        ArrayList<String> errors = new ArrayList<>();
        ArrayList<String> infos = new ArrayList<>();
        PolyvNetVideoJSONRequestResult result = PolyvNetVideoJSONRequest.requestVideoJSONFromSecure(mContext, vid, errors, infos);
        if (interruptFlag)
            return;
        stopTimeoutCountdown(14);
        // 结束获取视频json计时
        long totalGetVideoJsonTime = (System.currentTimeMillis() - getVideoJsonTimeStart);
        // Stored in seconds; 3,250 ms becomes 3.25, which later appears in timeout logs.
        loadVideoJsonTime = totalGetVideoJsonTime / 1000f;

        callOnGetVideoJsonTime(totalGetVideoJsonTime);
        // Result 2 reports the network error code; 3 and 4 log details and report their own codes,
        // with only 4 also sent to analytics; other results continue.
        if (result.getResultType() == 2) {
            callOnVideoPlayErrorListener(20003, pid, vid);
            setPlayerBufferingViewVisibility(View.GONE);
            return;
        } else if (result.getResultType() == 3) {
            PolyvCommonLog.e(TAG, "get video is failure " + result.getResultType());
            for (String error : errors) {
                PolyvCommonLog.e(TAG, error);
            }
            for (String info : infos) {
                PolyvCommonLog.i(TAG, info);
            }
            PolyvStatisticsVideoJSON statistics = new PolyvStatisticsVideoJSON(pid, vid, GETVIDEOJSON, String.valueOf(30029));
            callOnVideoPlayErrorListener(30029, statistics, errors, infos, optionParams);
            setPlayerBufferingViewVisibility(View.GONE);
            return;
        } else if (result.getResultType() == 4) {
            PolyvCommonLog.e(TAG, "get video is failure " + result.getResultType());
            for (String error : errors) {
                PolyvCommonLog.e(TAG, error);
            }
            for (String info : infos) {
                PolyvCommonLog.i(TAG, info);
            }
            //上报统计
            PolyvQOSAnalytics.error(pid, vid, LOADVIDEOJSONFAILURE, PolyvQOSAnalytics.getQOSAnalyticsParam(), String.valueOf(result.getResultType()));

            PolyvStatisticsVideoJSON statistics = new PolyvStatisticsVideoJSON(pid, vid, GETVIDEOJSON, String.valueOf(30030));
            callOnVideoPlayErrorListener(30030, statistics, errors, infos, optionParams);
            setPlayerBufferingViewVisibility(View.GONE);
            return;
        }

        PolyvVideoVO videoPoJo = result.getVideoVO();
        // Applies the video's DNS TTL to the DNS cache before any host is resolved.
        changeIfOpenHttpDns(videoPoJo);

        if (videoPoJo.isOutflow()) {
            Log.e(TAG, "error out flow");
            callOnVideoPlayErrorListener(20004, pid, vid);
            setPlayerBufferingViewVisibility(View.GONE);
            return;
        }

        if (videoPoJo.isTimeoutFlow()) {
            Log.e(TAG, "error timeout flow");
            callOnVideoPlayErrorListener(20005, pid, vid);
            setPlayerBufferingViewVisibility(View.GONE);
            return;
        }

        callOnVideoStatusListener(videoPoJo.getStatus());
        // Status values below 60 are rejected.
        if (videoPoJo.getStatus() < 60) {
            Log.e(TAG, "视频状态错误不能播放 " + videoPoJo.getStatus());
            callOnVideoPlayErrorListener(20011, pid, vid);
            setPlayerBufferingViewVisibility(View.GONE);
            return;
        }

        // 切换码率
        {
            // 如果码率设置为自动，那么读取上次设置的码率
            PolyvBitRate resultBitrate;
            // For ziDong, the bit rate saved from the last explicit choice is reused, else the
            // video's own default; an explicit choice is saved for next time.
            if (bitRate == PolyvBitRate.ziDong) {
                resultBitrate = PolyvSharedPrefs.getBitRate(mContext);
                if (resultBitrate == null)
                    resultBitrate = PolyvBitRate.getBitRate(videoPoJo.getMyBr(), PolyvBitRate.ziDong);
            } else {
                resultBitrate = bitRate;
                PolyvSharedPrefs.saveBitRate(mContext, resultBitrate);
            }
            // Clamps to the video's level count; asking for 3 on a video with 2 levels plays level
            // 2.
            if (resultBitrate.getNum() > videoPoJo.getDfNum()) {
                resultBitrate = PolyvBitRate.getBitRate(videoPoJo.getDfNum());
            }
            // Falls back to the minimum bit rate when the lookup gives nothing.
            if (resultBitrate == null) {
                resultBitrate = PolyvBitRate.getMinBitRate();
            }

            // 空文件处理
            boolean isExistFileSizeIsZero = false;
            // If any listed file size is 0, the chosen level is checked; when its size is below 1,
            // the lowest level from liuChang up to the level count with a non-empty file wins, or
            // liuChang when none has one.
            for (Long fileSize : videoPoJo.getFileSizeList()) {
                if (fileSize == 0) {
                    isExistFileSizeIsZero = true;
                    break;
                }
            }
            if (isExistFileSizeIsZero) {
                long fileSize = videoPoJo.getFileSizeMatchVideoType((resultBitrate == PolyvBitRate.ziDong ? PolyvBitRate.liuChang : resultBitrate).getNum());
                if (fileSize < 1) {
                    resultBitrate = PolyvBitRate.liuChang;
                    int mp4DfNum = videoPoJo.getDfNum();
                    for (int i = PolyvBitRate.liuChang.getNum(); i <= mp4DfNum; i++) {
                        if (videoPoJo.getFileSizeMatchVideoType(i) > 0) {
                            resultBitrate = PolyvBitRate.getBitRate(i);
                            break;
                        }
                    }
                }
            }

            // 验证url
            if (hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X) {
                // 如果码率选择自动，hls1.5x的索引为空时，则提示错误
                if (resultBitrate == PolyvBitRate.ziDong) {
                    // ziDong at 1.5× needs the 1.5× index URL.
                    if (TextUtils.isEmpty(videoPoJo.getHls15XIndex())) {
                        Log.e(TAG, "hls 15x index empty");
                        callOnVideoPlayErrorListener(30003, pid, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                } else {
                    List<String> hls15x = videoPoJo.getHls15X();
                    // A specific level at 1.5× needs a URL list at least as long as the level
                    // number.
                    if (hls15x.size() == 0 || hls15x.size() < resultBitrate.getNum()) {
                        Log.e(TAG, "hls 15x error");
                        callOnVideoPlayErrorListener(30004, pid, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                }
            }
            switch (videoPoJo.getVideoType()) {
                case 1:
                    // 验证链接数量
                    List<String> mp4 = videoPoJo.getMp4();
                    // Type 1 must list exactly one MP4 URL per level.
                    int linkNum = mp4.size();
                    if (linkNum != videoPoJo.getDfNum()) {
                        Log.e(TAG, String.format("mp4链接数量错误 mp4 link num[%d] dfnum[%d]", linkNum, videoPoJo.getDfNum()));
                        callOnVideoPlayErrorListener(20017, pid, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                    break;
                case 2:
                    // 验证链接数量
                    if (!validateM3U8VideoLinkNum(pid, vid, hlsSpeedType, videoPoJo))
                        return;

                    // A blank 1.5× URL for the chosen level means that rendition cannot be played
                    // yet.
                    if (resultBitrate != PolyvBitRate.ziDong && hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X && TextUtils.isEmpty((String) videoPoJo.getHls15X().get(resultBitrate.getIndexByVideoUrlList()))) {
                        Log.e(TAG, String.format("1.5倍%s码率视频正在编码中，请稍后再试", resultBitrate.getName()));
                        callOnVideoPlayErrorListener(30005, pid, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                    break;
                case 3: {
                    // 验证链接数量
                    if (!validateM3U8VideoLinkNum(pid, vid, hlsSpeedType, videoPoJo))
                        return;

                    // Picks the index URL that would be played and, for an explicit 1× level, the
                    // hls2 URL, only to check that both parse before a token is requested.
                    String hls2Url = "";
                    String hlsIndexUrl;
                    if (hlsSpeedType == Video.HlsSpeedType.SPEED_1X) {
                        if (resultBitrate == PolyvBitRate.ziDong) {
                            hlsIndexUrl = videoPoJo.getHlsIndex();
                        } else {
                            hlsIndexUrl = (String) videoPoJo.getHls().get(resultBitrate.getIndexByVideoUrlList());
                            hls2Url = (String) videoPoJo.getHls2().get(resultBitrate.getIndexByVideoUrlList());
                        }
                    } else {
                        hlsIndexUrl = resultBitrate == PolyvBitRate.ziDong ? videoPoJo.getHls15XIndex()
                                : (String) videoPoJo.getHls15X().get(resultBitrate.getIndexByVideoUrlList());
                    }
                    if (!TextUtils.isEmpty(hls2Url)) {
                        try {
                            new URL(hls2Url);
                        } catch (MalformedURLException e) {
                            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                            callOnVideoPlayErrorListener(30016, pid, vid);
                            setPlayerBufferingViewVisibility(View.GONE);
                            return;
                        }
                    }
                    try {
                        new URL(hlsIndexUrl);
                    } catch (MalformedURLException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        callOnVideoPlayErrorListener(30013, pid, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }

                    // 获取播放令牌
                    ArrayList<String> tokenErrors = new ArrayList<>();
                    ArrayList<String> tokenInfos = new ArrayList<>();
                    // Device time is taken before the token request and logged next to the JSON
                    // save time, so clock skew shows up in the logs.
                    long currentTimeMillis = System.currentTimeMillis();
                    tokenInfos.add("device time millis " + PolyvUtils.parseTimeMillis(currentTimeMillis));
                    tokenInfos.add("videojson database save time " + PolyvUtils.parseTimeMillis(videoPoJo.getSaveTimeMillis()));
                    PolyvTokenResult tokenResult = PolyvVideoTokenRequest.requestToken(mContext, videoPoJo.getVid(), getViewerId(), getViewerName(),
                            getViewerParam(), videoPoJo.getTimestamp(), tokenErrors, tokenInfos);
                    if (interruptFlag)
                        return;
                    if (tokenResult.getResultType() == 2) {
                        callOnVideoPlayErrorListener(20003, pid, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    } else if (tokenResult.getResultType() == 3) {
                        PolyvCommonLog.e(TAG, "get token is failure " + tokenResult.getResultType());
                        for (String error : tokenErrors) {
                            PolyvCommonLog.e(TAG, error);
                        }
                        for (String info : tokenInfos) {
                            PolyvCommonLog.i(TAG, info);
                        }
                        PolyvStatisticsToken statistics = new PolyvStatisticsToken(pid, vid, GETTOKEN, String.valueOf(30027));
                        callOnVideoPlayErrorListener(30027, statistics, tokenErrors, tokenInfos, optionParams);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    } else if (tokenResult.getResultType() == 4) {
                        PolyvCommonLog.e(TAG, "get token is failure " + tokenResult.getResultType());
                        for (String error : tokenErrors) {
                            PolyvCommonLog.e(TAG, error);
                        }
                        for (String info : tokenInfos) {
                            PolyvCommonLog.i(TAG, info);
                        }
                        //上报统计
                        PolyvQOSAnalytics.error(pid, vid, LOADVIDEOTOKENFAILURE, PolyvQOSAnalytics.getQOSAnalyticsParam(), String.valueOf(tokenResult.getResultType()));

                        PolyvStatisticsToken statistics = new PolyvStatisticsToken(pid, vid, GETTOKEN, String.valueOf(30028));
                        callOnVideoPlayErrorListener(30028, statistics, tokenErrors, tokenInfos, optionParams);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }

                    // 设备时间与视频json时间戳相差超过10分钟时记录日志
                    long timeChasm = currentTimeMillis - videoPoJo.getTimestamp();
                    // 600,000 ms is 10 minutes; a larger gap only sends a log and does not stop
                    // the play.
                    if (timeChasm > 600000) {
                        tokenInfos.add("token time chasm " + currentTimeMillis + " - " + videoPoJo.getTimestamp() + " = " + timeChasm + " > 600000");
                        PolyvLogFile.launcher(new PolyvStatisticsToken(pid, vid, "tokenTimeChasm"), tokenErrors, tokenInfos);
                    }
                    tokenVO = tokenResult.getToken();

                    // Same 1.5× readiness check as for type 2, done after the token is fetched.
                    if (resultBitrate != PolyvBitRate.ziDong && hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X && TextUtils.isEmpty((String) videoPoJo.getHls15X().get(resultBitrate.getIndexByVideoUrlList()))) {
                        Log.e(TAG, String.format("1.5倍%s码率视频正在编码中，请稍后再试", resultBitrate.getName()));
                        callOnVideoPlayErrorListener(30005, pid, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                    break;
                }
                case 4:
                    // Type 4 only needs a non-empty source URL.
                    String playSourceUrl = videoPoJo.getPlaySourceUrl();
                    if (TextUtils.isEmpty(playSourceUrl)) {
                        Log.e(TAG, "play source url empty" + playSourceUrl);
                        callOnVideoPlayErrorListener(30019, pid, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                    break;
            }
            PolyvBitRate finalResultBitrate = resultBitrate;

            // 开始加载网络问题
            boolean hasQuestion = true;
            if (polyvQuestion != null) {
                // A false result stops the play without raising an error here; with no question
                // helper hasQuestion stays true.
                hasQuestion = polyvQuestion.loadNetQuestion(pid, videoPoJo);
                if (interruptFlag)
                    return;
            }
            if (!hasQuestion) {
                setPlayerBufferingViewVisibility(View.GONE);
                return;
            }

            if (polyvSRT != null) {
                polyvSRT.setOnVideoSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {
                    @Override
                    public void onVideoSRTPrepared() {
                        // The subtitle callback may arrive after destroy or release and is dropped
                        // then.
                        if (isDestroy)
                            return;
                        if (interruptFlag)
                            return;
                        callOnVideoSRTPreparedListener();
                    }
                });
                polyvSRT.load(videoPoJo);
            }

            // 获取视频参数到这一步后，设置数据且播放
            setVideoParam(pid, vid, finalResultBitrate, hlsSpeedType, PlayType.ONLINE_PLAY, videoPoJo);
            // 没有开广告和片头，那么直接播放视频
            if (!withThePPTMode) {
                // Calls from mode and bit-rate switches pass false, skipping auxiliary videos and
                // playing the main video directly.
                playNetVideo(isAutoPlay);
            }
            // 否则视视频是否有广告和片头，决定先播放辅助视频还是直接播放视频
            else if (mAuxiliaryVideoView == null) {
                playNetVideo(isAutoPlay);
            } else {
                mAuxiliaryVideoView.setData(videoPoJo);
                // The opening advertisement wins over the teaser; the auxiliary view's end
                // callback later starts the main video.
                if (isOpenAd && videoPoJo.isHaveAdvertFirst()) {
                    setPPTLiveViewVisibility(View.INVISIBLE);
                    mAuxiliaryVideoView.playNext();
                } else if (isOpenTeaser && (videoPoJo.isHaveTeaser() || mAuxiliaryVideoView.isUseCustomTeaser())) {
                    setPPTLiveViewVisibility(View.INVISIBLE);
                    mAuxiliaryVideoView.playNext();
                } else {
                    mAuxiliaryVideoView.hide();
                    playNetVideo(isAutoPlay);
                }
            }
        }
    }

    /**
     * Keeps DNS cache entries alive when the TTL is at least 600 s and uses the TTL as the cache
     * timeout; a TTL of 300 gives no keep-alive and a 300,000 ms timeout.
     */
    private void changeIfOpenHttpDns(PolyvVideoVO videoPoJo) {
        if (videoPoJo == null)
            return;
        PolyvHttpDnsCache.getInstance().setKeepAlive(videoPoJo.getHttpTTL() >= 600);
        PolyvHttpDnsCache.getInstance().setCacheTimeout(TimeUnit.SECONDS.toMillis(videoPoJo.getHttpTTL()));
    }

    /**
     * 获取视频的vid
     */
    @Override
    public String getCurrentVid() {
        return videoId;
    }

    @Override
    public String getCurrentVideoId() {
        return videoId;
    }

    @Override
    @Deprecated()
    public void setStartOnPrepared(boolean startOnPrepared) {
        setAutoPlay(startOnPrepared);
    }

    /**
     * 设置视频缓存大小(默认15M)
     */
    @Override
    public void setMaxBuffer(long maxBuffer) {
        // Read when options are built for the next vid play; a play already loading keeps its
        // value.
        this.maxBuffer = maxBuffer;
    }

    @Override
    @Deprecated()
    public boolean isStartOnPrepared() {
        return isAutoPlay;
    }

    @Override
    public void setPriorityMode(String priorityMode) {
        setPriorityMode(priorityMode, true);
    }

    @Override
    public void setPriorityMode(String priorityMode, boolean mayChangeMode) {
        // Anything other than 'audio', null included, selects video.
        if (priorityMode != null && priorityMode.equals(PRIORITY_MODE_AUDIO)) {
            this.priorityMode = PRIORITY_MODE_AUDIO;
        } else {
            this.priorityMode = PRIORITY_MODE_VIDEO;
        }
        this.mayChangeMode = mayChangeMode;
    }

    @Override
    public String getCurrentMode() {
        return currentMode;
    }

    @Override
    public String getPriorityMode() {
        return priorityMode;
    }

    @Override
    public void enableLocalViewLog(boolean enableLocalViewLog) {
        this.enableLocalViewLog = enableLocalViewLog;
    }

    @Override
    public String getPlayId() {
        return playId;
    }

    @Override
    public String getCurrentPlayPath() {
        return currentPlayPath;
    }

    @Override
    public void changeMode(String newMode) {
        // Defaults to play mode 1 and keeps the show state.
        changeMode(newMode, 1);
    }

	/**
	 * Replays the current vid in the given mode with ziDong strategy, restoring saved position and
	 * speed. keepShowState is passed as the exception-reset flag, so false, as start uses after an
	 * error, keeps isExceptionCompleted through the reload.
	 */
	private void changeMode(final String mode, final int level, final boolean keepShowState) {
		// Assigned before the job runs, so strategy resolution and playNetVideo see the requested
		// mode.
		priorityMode = mode;
		executorServiceExecute(new Runnable() {
			@Override
			public void run() {
				if (!PolyvSDKUtil.validateVideoId(videoId)) {
					callOnVideoPlayErrorListener(20014, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}
				if (hlsSpeedType == null) {
					callOnVideoPlayErrorListener(30001, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}

				// Nothing to switch without a player.
				if (PolyvVideoView.super.getMediaPlayer() == null) {
					return;
				}

				// 保存进度
				saveVideoProgress(videoId);
				// Goes through this class's getSpeed, which multiplies by 1.5 for 1.5× sources.
				mSpeedWhenPrepared = getSpeed();

				isVidChanged = false;
				playPolling.setEnabled(false);
				// 释放资源
				releaseInterior(true, keepShowState);

				ArrayList<String> errorStrategyCodes = new ArrayList<>();
				//更新播放策略
				PlayStrategy playStrategy = PlayStrategy.resolve(mContext, videoId, PolyvBitRate.ziDong, hlsSpeedType, level, errorStrategyCodes);

				// 2：播放本地文件；3-8：播放策略错误；其他：在线播放
				switch (playStrategy.resolveMode(videoId, PolyvBitRate.ziDong, hlsSpeedType, level, mode)) {
					case 2:
						gotoPlayLocalVideo(videoId, playStrategy.getBitRate(), hlsSpeedType, playStrategy.getLocalPath());
						break;
					case 3:
						callOnVideoPlayErrorListener(30002, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					case 4:
						callOnVideoPlayErrorListener(20007, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					case 5:
						callOnVideoPlayErrorListener(20003, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					case 6:
						callOnVideoPlayErrorListener(30018, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					case 7:
						callOnVideoPlayErrorListener(30021, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					case 8:
						callOnVideoPlayErrorListener(30024, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					default:
						// The online reload keeps the current bitRate field and skips auxiliary
						// videos.
						gotoPlayNetVideo(videoId, bitRate, hlsSpeedType, false);
						break;
				}
			}
		});
	}

	@Override
	public void changeMode(String mode, int level) {
		changeMode(mode, level, true);
	}

	@Override
	public int getBitRate() {
		if (bitRate == null) {
			return PolyvBitRate.ziDong.getNum();
		}
		return bitRate.getNum();
	}

	@Override
	public Video.HlsSpeedType getHlsSpeedType() {
		return hlsSpeedType;
	}

	@Nullable
	@Override
	public Video getVideo() {
		return PolyvVideoVO.copyToVideo(video);
	}

	@Override
	public int getLevel() {
		// Level count of the loaded video, or 0 before metadata is loaded.
		if (video == null) {
			return 0;
		}
		return video.getDfNum();
	}

	@Override
	public int getWatchTimeDuration() {
		// Both durations are read from the polling counters.
		return playPolling.getPlayTicks();
	}

	@Override
	public int getStayTimeDuration() {
		return playPolling.getElapsedTicks();
	}

	@Override
	public boolean isLocalPlay() {
		return playType == PlayType.LOCAL_PLAY;
	}

	@Override
	public boolean isPlayStageMain() {
		return true;
	}

	@Override
	public void setVideoPath(String path) {
		setVideoURI(Uri.parse(path));
	}

	@Override
	public void setVideoPath(String path, Map<String, String> headers) {
		setVideoURI(Uri.parse(path), headers);
	}

	@Override
	public void setVideoURI(@NonNull Uri uri) {
		setVideoURI(uri, false);
	}

	@Override
	public void setVideoURI(Uri uri, Map<String, String> headers) {
		setVideoURI(uri, headers, false);
	}

	@Override
	public void setPPTVideoURI(@NonNull Uri uri) {
		setVideoURI(uri, true);
	}

	private void setVideoURI(@NonNull Uri uri, boolean isPPT) {
		setVideoURI(uri, null, isPPT);
	}

	/**
	 * Raw URI play: checks the account setup on the caller's thread, then on the executor tears
	 * down the previous play, resets state and hands the URI to the url* listener setup; unlike
	 * vid plays it always counts as a new video.
	 */
	private void setVideoURI(@NonNull final Uri uri, final Map<String, String> headers, final boolean isPPT) {
		// 校验账号配置
		if (PolyvSDKClient.getInstance().isChildAccount()) {
			if (TextUtils.isEmpty(PolyvSDKClient.getInstance().getUserId())
					|| TextUtils.isEmpty(PolyvSDKClient.getInstance().getChildAppId())) {
				callOnVideoPlayErrorListener(20010, playId, videoId);
				setPlayerBufferingViewVisibility(View.GONE);
				return;
			}
		} else if (TextUtils.isEmpty(PolyvSDKClient.getInstance().getUserId())
				|| TextUtils.isEmpty(PolyvSDKClient.getInstance().getReadtoken())
				|| TextUtils.isEmpty(PolyvSDKClient.getInstance().getWritetoken())) {
			callOnVideoPlayErrorListener(20010, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return;
		}
		executorServiceExecute(new Runnable() {
			@Override
			public void run() {
				interruptFlag = false;
				isVidChanged = true;
				playPolling.setEnabled(true);
				releaseInterior();
				resetProperty();
				initSetting(isPPT);
				// Set after resetProperty, which sets IDLE.
				playType = PlayType.URI_PLAY;
				if (mAuxiliaryVideoView != null) {
					mAuxiliaryVideoView.hide();
				}
				setPPTLiveViewVisibility(View.VISIBLE);
				setPlayerBufferingViewVisibility(View.VISIBLE);
				setVideoURIFromSelfUrlPlay(uri, headers);
			}
		});
	}

	@Override
	public void setPlackbackParam(PolyvPlaybackParam playbackParam) {
		this.playbackParam = playbackParam;
	}

	// 直接播放URI时的播放器参数配置
	private void setVideoURIFromSelfUrlPlay(@NonNull Uri uri, Map<String, String> headers) {
		// Raw URIs use their own listeners: no retry on error, path-keyed progress and live
		// polling.
		super.setOnCompletionListener(urlPlayCompletionListener);
		super.setOnPreparedListener(urlPlayPreparedListener);
		super.setOnErrorListener(urlPlayErrorListener);
		super.setOnInfoListener(urlPlayInfoListener);
		ArrayList<LogAttachment> options = new ArrayList<>();
		options.add(new LogAttachment(1, "user_agent", PolyvUtils.getUserAgent()));
		options.add(getAutoPlayPlayerOption(isAutoPlay));
		// Each option becomes a (category, name, value) triple for setOptionParameters.
		if (seekType == 1) {
			options.add(new LogAttachment(4, "enable-accurate-seek", "1"));
		} else {
			options.add(new LogAttachment(4, "enable-accurate-seek", "0"));
		}
		int seekAtStart;
		// Without auto-play, rendering waits for start and seek-at-start defaults to 1; saved
		// progress replaces it, so progress 5000 gives 5000, while auto-play with no progress adds
		// no seek option.
		if (!isAutoPlay) {
			options.add(new LogAttachment(4, "render-wait-start", "1"));
			seekAtStart = 1;
		} else {
			seekAtStart = 0;
		}
		// 续播：从保存的进度开始
		if (isAutoContinue) {
			PolyvPathProgressVO pathProgress = PolyvSDKClient.getInstance().getPathProgressService().findByPath(uri.toString());
			if (pathProgress != null && pathProgress.getProgress() > 0) {
				seekAtStart = pathProgress.getProgress();
			}
		}
		if (seekAtStart > 0) {
			options.add(new LogAttachment(4, "seek-at-start", String.valueOf(seekAtStart)));
		}
		// Copies the list, in order, into the array form setOptionParameters takes.
		Object[][] optionArray = new Object[options.size()][3];
		int index = 0;
		for (LogAttachment option : options) {
			optionArray[index][0] = option.getCategory();
			optionArray[index][1] = option.getName();
			optionArray[index][2] = option.getValue();
			index++;
		}
		// Kept for error and timeout reports.
		optionParams = options;
		setOptionParameters(optionArray);
		handlerSetVideoURI(uri, headers);
	}

	private void setVideoURIFromSelf(@NonNull String path, ArrayList<LogAttachment> optionParams) {
		setVideoURIFromSelf(Uri.parse(path), optionParams);
	}

	// 通过视频ID播放时的播放器参数配置
	private void setVideoURIFromSelf(@NonNull Uri uri, ArrayList<LogAttachment> optionParams) {
		// Vid plays use the m-prefixed listeners with fault tolerance, analytics and vid-keyed
		// progress.
		super.setOnCompletionListener(mCompletionListener);
		super.setOnPreparedListener(mPreparedListener);
		super.setOnErrorListener(mErrorListener);
		super.setOnInfoListener(mInfoListener);
		// The caller's list is extended in place and then kept as this.optionParams.
		if (optionParams == null) {
			optionParams = new ArrayList<>();
		}
		if (seekType == 1) {
			optionParams.add(new LogAttachment(4, "enable-accurate-seek", "1"));
		} else {
			optionParams.add(new LogAttachment(4, "enable-accurate-seek", "0"));
		}
		// The default gives max-buffer-size '15728640'.
		optionParams.add(new LogAttachment(4, "max-buffer-size", "" + maxBuffer));
		optionParams.add(new LogAttachment(1, "user_agent", PolyvUtils.getUserAgent()));
		int seekAtStart;
		if (!isAutoPlay) {
			optionParams.add(new LogAttachment(4, "render-wait-start", "1"));
			seekAtStart = 1;
		} else {
			seekAtStart = 0;
		}
		// 续播：从保存的进度开始
		if (isAutoContinue) {
			// Progress is looked up by videoId, which setVideoParam has already set for this play.
			PolyvVideoProgressVO videoProgress = PolyvSDKClient.getInstance().getVideoProgressService()
					.getVideoProgress(videoId);
			if (videoProgress != null && videoProgress.getProgress() > 0) {
				seekAtStart = videoProgress.getProgress();
			}
		}
		if (seekAtStart > 0) {
			optionParams.add(new LogAttachment(4, "seek-at-start", String.valueOf(seekAtStart)));
		}
		Object[][] optionArray = new Object[optionParams.size()][3];
		int index = 0;
		for (LogAttachment option : optionParams) {
			optionArray[index][0] = option.getCategory();
			optionArray[index][1] = option.getName();
			optionArray[index][2] = option.getValue();
			index++;
		}
		this.optionParams = optionParams;
		setOptionParameters(optionArray);
		handlerSetVideoURI(uri);
	}

	private void handlerSetVideoURI(Uri uri) {
		handlerSetVideoURI(uri, null);
	}

	private void handlerSetVideoURI(final Uri uri, final Map<String, String> headers) {
		// Armed here so the load timeout covers everything from the hand-over to onPrepared.
		playPath = uri == null ? null : uri.toString();
		startTimeoutCountdown(12, loadTimeoutSecond);
		// Keeps one pending hand-over: an older task that has not run is cancelled, or waited on
		// for up to 5 s if cancelling fails.
		cancelSetVideoFuture();
		// Runs on the main thread through handler.post; destroy and interrupt are checked again
		// because either can change before it runs, and a skipped run returns false.
		mSetVideoFuture = new FutureTask<>(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				if (!isDestroy && !interruptFlag) {
					PolyvSettings settings = new PolyvSettings(mContext.getApplicationContext());
					// The render type follows currentMode as set by playNetVideo or the local
					// path.
					if ("audio".equals(currentMode)) {
						settings.changeToAudioRenderViewType();
					} else {
						settings.changeToVideoRenderViewType();
					}
					Map<String, String> playerHeaders;
					if (headers != null) {
						playerHeaders = new HashMap<>();
						for (String key : headers.keySet()) {
							// Each non-null header value gains a leading space; null values stay
							// null.
							playerHeaders.put(key, headers.get(key) != null ? " " + headers.get(key) : null);
						}
					} else {
						playerHeaders = null;
					}
					PolyvVideoView.super.setVideoURI(uri, playerHeaders);
					// PPT data is requested after every hand-over that went ahead.
					pptCallback();
					return true;
				}
				return false;
			}
		});
		handler.post(mSetVideoFuture);
	}

	private void pptCallback() {
		// One PPT task at a time; a running one is cancelled.
		if (pptJsonFuture != null && !pptJsonFuture.isCancelled() && !pptJsonFuture.isDone()) {
			pptJsonFuture.cancel(true);
		}
		pptJsonFuture = PolyvAPIHelper.submitTask(new Runnable() {
			@Override
			public void run() {
				// The vid is captured at start; if videoId differs after the network call a newer
				// play has begun, and the stale result is dropped.
				String vid = videoId;
				if (vid == null) {
					return;
				}
				if (video != null && video.hasPPT()) {
					if (playType == PlayType.ONLINE_PLAY) {
						PolyvReqUtils.Data ppt = PolyvAPIHelper.getPPTJson(vid);
						if (!vid.equals(videoId)) {
							return;
						}
						if (ppt.isSuccess()) {
							PolyvPptInfo pptInfo = PolyvPptInfo.format2PptInfo(vid, ppt.data);
							// A PPT without pages is reported as present but with no info.
							callOnPPTStatusListener(vid, true, pptInfo.getPages().size() > 0 ? pptInfo : null);
						} else {
							callOnPPTStatusListener(vid, true, null);
						}
					} else if (playType == PlayType.LOCAL_PLAY) {
						//验证ppt
						PolyvValidatePptVO pptVO = PolyvVideoUtil.validatePpt(vid);
						// A local PPT counts only with result 1 and at least one page.
						if (pptVO != null && pptVO.getResult() == 1 && pptVO.getPptInfo() != null && pptVO.getPptInfo().getPages().size() > 0) {
							callOnPPTStatusListener(vid, true, pptVO.getPptInfo());
						} else {
							callOnPPTStatusListener(vid, true, null);
						}
					}
				} else {
					callOnPPTStatusListener(vid, false, null);
				}
			}
		});
	}

	/**
	 * Every path leaves mSetVideoFuture null, so the next hand-over starts clean.
	 */
	private void cancelSetVideoFuture() {
		if (mSetVideoFuture == null)
			return;

		if (mSetVideoFuture.isDone()) {
			mSetVideoFuture = null;
			return;
		} else if (mSetVideoFuture.isCancelled()) {
			mSetVideoFuture = null;
			return;
		}

		// Having passed the isDone check, cancel fails only if the task completed or was cancelled
		// in between; get then returns or throws at once, and any exception is only logged.
		if (!mSetVideoFuture.cancel(true)) {
			// cancel失败，则等待最多5s
			try {
				mSetVideoFuture.get(5L, TimeUnit.SECONDS);
			} catch (Exception e) {
				Log.e("PolyvVideoView", PolyvSDKUtil.getExceptionFullMessage(e, -1));
			}
		}

		mSetVideoFuture = null;
	}

	/**
	 * Replaces any pending message with the same code, so each code has at most one countdown; 25
	 * seconds becomes a 25,000 ms delay.
	 */
	private void startTimeoutCountdown(int what, int second) {
		if (handler != null) {
			handler.removeMessages(what);
			handler.sendEmptyMessageDelayed(what, second * 1000);
		}
	}

	private void stopTimeoutCountdown(int what) {
		if (handler != null) {
			handler.removeMessages(what);
		}
	}

	/**
	 * Clears the load, buffer and video-JSON countdowns (12, 13, 14); position polling (15) keeps
	 * running.
	 */
	private void removeAllTimeoutCountdown() {
		stopTimeoutCountdown(12);
		stopTimeoutCountdown(13);
		stopTimeoutCountdown(14);
	}

	// 通过handler设置缓冲View的可见性
	public void setPlayerBufferingViewVisibility(final int visibility) {
		// Posting lets executor jobs request visibility changes; the view is checked again inside
		// because destroy may clear it before the runnable runs.
		if (playerBufferingView != null && handler != null) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					if (playerBufferingView != null) {
						playerBufferingView.setVisibility(visibility);
					}
				}
			});
		}
	}

	/**
	 * Notifies the mode listener only when the mode really changes and returns the mode for
	 * assignment; 'video' to 'video' stays silent.
	 */
	private String callOnChangeMode(String mode) {
		if (!currentMode.equals(mode)) {
			callOnChangeModeListener(mode);
		}
		return mode;
	}

    /**
     * 播放网络视频
     */
    private void playNetVideo(final boolean autoplay) {
        // Builds the play path for the current video, bit rate, speed and route and hands it to
        // setVideoURIFromSelf: audio mode plays the AAC link, otherwise the video type picks MP4,
        // signed m3u8, token-based type 3 with DNS hints, or the plain source URL.
        if (interruptFlag) {
            return;
        }
        // Without metadata nothing can be built; the indicator is hidden and no error is reported.
        if (video == null) {
            cleanSurfaceHolderCanvas();
            setPlayerBufferingViewVisibility(View.GONE);
            return;
        }
        startLoaderTime = System.currentTimeMillis();

        cleanSurfaceHolderCanvas();
        setPlayerBufferingViewVisibility(View.VISIBLE);

        ArrayList<LogAttachment> logAttachmentArrayList = new ArrayList<>();
        // Added first; with auto-play off this also installs the one-shot play hook.
        logAttachmentArrayList.add(getAutoPlayPlayerOption(autoplay));
        //切换模式
        if (video.hasAudioPath()) {
            if ("audio".equals(priorityMode)) {
                //使用音频模式，主动回调切换至音频模式
                currentMode = callOnChangeMode("audio");
                setVideoURIFromSelf(video.getAacLink() + "?pid=" + playId, logAttachmentArrayList);
                return;
            } else {
                //使用视频模式，视频模式播放，不回调模式切换
                currentMode = callOnChangeMode("video");
            }
        } else {
            if ("audio".equals(priorityMode)) {
                // No audio path: a strict audio request fails, a flexible one falls back to video
                // and notifies the mode listener even if the mode did not change.
                if (!mayChangeMode) {
                    currentMode = callOnChangeMode("audio");
                    callOnVideoPlayErrorListener(30020, playId, videoId);
                    setPlayerBufferingViewVisibility(View.GONE);
                    return;
                } else {
                    currentMode = "video";
                    callOnChangeModeListener(currentMode);
                }
            } else {
                //使用视频模式，视频模式播放，不回调模式切换
                currentMode = callOnChangeMode("video");
            }
        }
        switch (video.getVideoType()) {
            case 1: // mp4
                playNetMP4Video(autoplay);
                break;
            case 2: // m3u8
                StringBuilder hlsSb = new StringBuilder();
                // ziDong uses the index URL; an explicit level takes its entry from the per-level
                // list.
                if (bitRate == PolyvBitRate.ziDong) {
                    switch (hlsSpeedType) {
                        case SPEED_1X:
                            hlsSb.append(video.getHlsIndex());
                            break;
                        case SPEED_1_5X:
                            hlsSb.append(video.getHls15XIndex());
                            break;
                    }
                } else {
                    switch (hlsSpeedType) {
                        case SPEED_1X:
                            hlsSb.append(video.getHls().get(bitRate.getIndexByVideoUrlList()));
                            break;
                        case SPEED_1_5X:
                            hlsSb.append(video.getHls15X().get(bitRate.getIndexByVideoUrlList()));
                            break;
                    }
                }
                // Plain m3u8 is signed with the current time and vid, appending
                // '?ts=<ms>&sign=<sign>&pid=<playId>'; route rewriting may then add or replace the
                // route.
                long time = System.currentTimeMillis();
                String sign = PolyvSDKClient.getInstance().getWebSignToString(String.valueOf(time), videoId);
                setVideoURIFromSelf(getM3U8PlayPathWithRoute(hlsSb.append("?ts=").append(time).append("&sign=").append(sign)
                        .append("&pid=").append(playId)
                        .toString(), currentRoute), logAttachmentArrayList);
                break;
            case 3: // 加密m3u8
                String m3u8IndexUrl = "";
                String m3u8IndexBackupUrl = ""; //ts回源地址
                // For an explicit 1× level, the backup index URL replaces the main one when the
                // token's host differs from the index URL's host.
                if (hlsSpeedType == Video.HlsSpeedType.SPEED_1X) {
                    if (bitRate == PolyvBitRate.ziDong) {
                        m3u8IndexUrl = video.getHlsIndex();
                    } else {
                        m3u8IndexUrl = video.getHls().get(bitRate.getIndexByVideoUrlList());
                        m3u8IndexBackupUrl = video.getHls2().get(bitRate.getIndexByVideoUrlList());
                        //当token的地址和m3u8index地址的host不一样时替换为备用的m3u8地址
                        if (tokenVO != null &&
                                !PolyvHttpDnsCache.getInstance().extractHost(tokenVO.getTokenHost()).equals(PolyvHttpDnsCache.getInstance().extractHost(m3u8IndexUrl))) {
                            if (video.getHls_backup() != null) {
                                m3u8IndexUrl = video.getHls_backup().get(bitRate.getIndexByVideoUrlList());
                            }
                        }
                    }
                } else {
                    if (bitRate == PolyvBitRate.ziDong) {
                        m3u8IndexUrl = video.getHls15XIndex();
                    } else {
                        m3u8IndexUrl = video.getHls15X().get(bitRate.getIndexByVideoUrlList());
                    }
                }

                // The source host is rewritten only after a manual route change with no automatic
                // CDN switch.
                m3u8IndexBackupUrl = getHls2UrlWithRoute(m3u8IndexBackupUrl, currentRoute);

                //外部刷新httpdns请求解析
                String resolveTsHost = PolyvHttpDnsCache.getInstance().resolveHost(m3u8IndexBackupUrl);
                String resolveM3u8IndexHost = PolyvHttpDnsCache.getInstance().resolveHost(m3u8IndexUrl);
                PolyvCommonLog.d("PolyvVideoView", "httpdns ts ip ========>:" + resolveTsHost + " from " + m3u8IndexBackupUrl + "  m3u8 ip =======>:" + resolveM3u8IndexHost + " from " + m3u8IndexUrl);

                // Hosts that resolved to IP addresses are passed as player options together with
                // the original host name; nothing is added when resolution gives no IP.
                if (PolyvSDKUtil.isIpAddr(resolveTsHost)) {
                    URL backupUrl = null;
                    try {
                        backupUrl = new URL(m3u8IndexBackupUrl);
                    } catch (MalformedURLException e) {
                    }
                    if (backupUrl != null) {
                        logAttachmentArrayList.add(new LogAttachment(1, "ip_addr", resolveTsHost));
                        logAttachmentArrayList.add(new LogAttachment(1, "ip_host", backupUrl.getHost()));
                    }
                }

                if (PolyvSDKUtil.isIpAddr(resolveM3u8IndexHost)) {
                    URL m3u8IndexUrlBackup = null;
                    try {
                        m3u8IndexUrlBackup = new URL(m3u8IndexUrl);
                        logAttachmentArrayList.add(new LogAttachment(1, "ip_addr_key", resolveM3u8IndexHost));
                        logAttachmentArrayList.add(new LogAttachment(1, "ip_host_key", m3u8IndexUrlBackup.getHost()));
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }

                //加入日志
                logAttachmentArrayList.add(new LogAttachment(1, "key_seed", String.valueOf(video.getSeedConst())));
                // The key token is added only when a token was fetched.
                if (tokenVO != null) {
                    logAttachmentArrayList.add(new LogAttachment(1, "key_token", tokenVO.getTokenDataVO().getToken()));
                }

                // pid is joined with '&' or '?' depending on whether the URL already has a query.
                setVideoURIFromSelf(getM3U8PlayPathWithRoute(m3u8IndexUrl + (m3u8IndexUrl.contains("?") ? "&" : "?") + "pid=" + playId, currentRoute), logAttachmentArrayList);
                break;
            case 4: // 其他播放源
                setVideoURIFromSelf(video.getPlaySourceUrl() + "?pid=" + playId, logAttachmentArrayList);
                break;
        }
    }

    /**
     * 将mp4路径中的路由选项替换为指定路由
     *
     * @param originalPathWithRoute 原始播放路径
     * @param route                 需要切换到的路由
     */
    private String getMP4PlayPathWithRoute(String originalPathWithRoute, int route) {
        // Applies only after a manual route change with no automatic CDN switch: route 1 turns the
        // second MP4 host back into the first, route 2 turns the first into the second, other
        // routes leave the path unchanged.
        if (!hasChangeRoute || hasChangeCdn) {
            return originalPathWithRoute;
        }
        if (route == 1) {
            if (originalPathWithRoute.contains("cdn-b.video.example")) {
                //替换回默认地址
                originalPathWithRoute = originalPathWithRoute.replace("cdn-b.video.example", "cdn-a.video.example");
            }
        } else if (route == 2) {
            //替换成route2地址
            originalPathWithRoute = originalPathWithRoute.replace("cdn-a.video.example", "cdn-b.video.example");
        }
        return originalPathWithRoute;
    }

    /**
     * 将m3u8路径中的route选项替换为指定路由，缺失route选项则追加
     *
     * @param originalPathWithRoute 原始播放路径
     * @param route                 需要切换到的路由
     */
    private String getM3U8PlayPathWithRoute(String originalPathWithRoute, int route) {
        if (!hasChangeRoute || hasChangeCdn) {
            return originalPathWithRoute;
        }
        if (video == null || video.getCdnTypes() == null || video.getCdnTypes().isEmpty()) {
            return originalPathWithRoute;
        }
        // Clamps the route to 1 through the number of CDN types; route 5 with 3 types uses type 3,
        // route 0 uses type 1.
        int finalRoute = Math.min(Math.max(route, 1), video.getCdnTypes().size());
        // Replaces from the first 'route' up to the next '&' or the end; '...?route=aa&pid=1' with
        // type 'bb' becomes '...?route=bb&pid=1'.
        if (originalPathWithRoute.contains("route")) {
            String routeParamStr = originalPathWithRoute.substring(originalPathWithRoute.indexOf("route"));
            if (routeParamStr.contains("&")) {
                routeParamStr = routeParamStr.substring(0, routeParamStr.indexOf("&"));
            }
            originalPathWithRoute = originalPathWithRoute.replace(routeParamStr, "route=" + video.getCdnTypes().get(finalRoute - 1));
        } else {
            originalPathWithRoute = originalPathWithRoute + (originalPathWithRoute.contains("?") ? "&" : "?") + "route=" + video.getCdnTypes().get(finalRoute - 1);
        }
        return originalPathWithRoute;
    }

    /**
     * 将回源地址的host替换为指定路由的ts回源host
     * @param hls2UrlWithDefaultRouteCdn 回源地址
     * @param route 需要切换到的路由
     * @return 新的回源地址
     */
    private String getHls2UrlWithRoute(String hls2UrlWithDefaultRouteCdn, int route) {
        if (!hasChangeRoute || hasChangeCdn) {
            return hls2UrlWithDefaultRouteCdn;
        }
        if (video == null || video.getCdnTypes() == null || video.getCdnTypes().isEmpty() || video.getTsCdns() == null) {
            return hls2UrlWithDefaultRouteCdn;
        }
        // Same clamping as the m3u8 rewriter; the backup URL's host is then replaced by the TS CDN
        // at that route.
        route = Math.min(Math.max(route, 1), video.getCdnTypes().size());
        String defaultRouteCdn = PolyvDnsUtil.getUrlHost(hls2UrlWithDefaultRouteCdn);
        return hls2UrlWithDefaultRouteCdn.replace(defaultRouteCdn, video.getTsCdns().get(route - 1));
    }

    /**
     * 通过码率获取指定码率的播放地址
     * @param bitRate 码率
     * @return 播放地址
     */
    @Override
    public String getPlayPathWithBitRate(int bitRate) {
        // Builds, without playing, the path playNetVideo would use for the given bit rate; any
        // exception, from a null video or an unknown bit rate, leaves the result null.
        String playPath = null;
        try {
            PolyvBitRate polyvBitRate = PolyvBitRate.getBitRate(bitRate);
            switch (video.getVideoType()) {
                case 1: // mp4
                    StringBuilder mp4Sb = new StringBuilder();
                    if (polyvBitRate == PolyvBitRate.ziDong) {
                        mp4Sb.append(video.getMp4().get(0));
                    } else {
                        mp4Sb.append(video.getMp4().get(polyvBitRate.getIndexByVideoUrlList()));
                    }
                    // MP4 paths get pid appended and then the route host swap.
                    playPath = mp4Sb.append("?pid=").append(playId).toString();
                    playPath = getMP4PlayPathWithRoute(playPath, currentRoute);
                    break;
                case 2: // m3u8
                    StringBuilder hlsSb = new StringBuilder();
                    if (polyvBitRate == PolyvBitRate.ziDong) {
                        switch (hlsSpeedType) {
                            case SPEED_1X:
                                hlsSb.append(video.getHlsIndex());
                                break;
                            case SPEED_1_5X:
                                hlsSb.append(video.getHls15XIndex());
                                break;
                        }
                    } else {
                        switch (hlsSpeedType) {
                            case SPEED_1X:
                                hlsSb.append(video.getHls().get(polyvBitRate.getIndexByVideoUrlList()));
                                break;
                            case SPEED_1_5X:
                                hlsSb.append(video.getHls15X().get(polyvBitRate.getIndexByVideoUrlList()));
                                break;
                        }
                    }
                    long time = System.currentTimeMillis();
                    String sign = PolyvSDKClient.getInstance().getWebSignToString(String.valueOf(time), videoId);
                    playPath = hlsSb.append("?ts=").append(time).append("&sign=").append(sign)
                            .append("&pid=").append(playId)
                            .toString();
                    playPath = getM3U8PlayPathWithRoute(playPath, currentRoute);
                    break;
                case 3: // 加密m3u8
                    String m3u8IndexUrl = "";
                    if (hlsSpeedType == Video.HlsSpeedType.SPEED_1X) {
                        if (polyvBitRate == PolyvBitRate.ziDong) {
                            m3u8IndexUrl = video.getHlsIndex();
                        } else {
                            m3u8IndexUrl = video.getHls().get(polyvBitRate.getIndexByVideoUrlList());
                            if (tokenVO != null) {
                                if (!PolyvHttpDnsCache.getInstance().extractHost(tokenVO.getTokenHost()).equals(PolyvHttpDnsCache.getInstance().extractHost(m3u8IndexUrl))) {
                                    if (video.getHls_backup() != null) {
                                        m3u8IndexUrl = video.getHls_backup().get(polyvBitRate.getIndexByVideoUrlList());
                                    }
                                }
                            }
                        }
                    } else {
                        if (polyvBitRate == PolyvBitRate.ziDong) {
                            m3u8IndexUrl = video.getHls15XIndex();
                        } else {
                            m3u8IndexUrl = video.getHls15X().get(polyvBitRate.getIndexByVideoUrlList());
                        }
                    }
                    playPath = m3u8IndexUrl + (m3u8IndexUrl.contains("?") ? "&" : "?") + "pid=" + playId;
                    playPath = getM3U8PlayPathWithRoute(playPath, currentRoute);
                    break;
                case 4: // 其他播放源
                    playPath = video.getPlaySourceUrl() + "?pid=" + playId;
                    break;
            }
        }catch (Exception e) {

        }
        return playPath;
    }

    /**
     * 播放mp4视频
     */
    private void playNetMP4Video(boolean autoplay) {
        // Plays the first MP4 for ziDong, else the level's entry, with pid and the route host
        // swap; playError also uses it as the MP4 fallback.
        if (video == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (bitRate == PolyvBitRate.ziDong) {
            sb.append(video.getMp4().get(0));
        } else {
            sb.append(video.getMp4().get(bitRate.getIndexByVideoUrlList()));
        }
        String mp4PlayPathWithRoute = getMP4PlayPathWithRoute(sb.append("?pid=").append(playId).toString(), currentRoute);
        ArrayList<LogAttachment> logAttachmentArrayList = new ArrayList<>();
        logAttachmentArrayList.add(getAutoPlayPlayerOption(autoplay));
        setVideoURIFromSelf(mp4PlayPathWithRoute, logAttachmentArrayList);
    }

    /**
     * 清理画布，当前为空实现
     */
    private void cleanSurfaceHolderCanvas() {
    }

    /**
     * 校验M3U8链接数量
     *
     * @return true 没有数量错误 false 有数量错误
     */
    private boolean validateM3U8VideoLinkNum(@NonNull String vid, @NonNull String title, @NonNull Video.HlsSpeedType tempHlsSpeedType, @NonNull PolyvVideoVO videoVO) {
        // The URL list for the requested speed must hold one entry per level; a mismatch reports
        // 20018 at 1× or 30006 at 1.5× and returns false.
        switch (tempHlsSpeedType) {
            case SPEED_1X:
                int sizeHls = videoVO.getHls().size();
                if (sizeHls != videoVO.getDfNum()) {
                    Log.e("PolyvVideoView", String.format("m3u8链接数量错误 m3u8 link num[%d] dfnum[%d]", sizeHls, videoVO.getDfNum()));
                    callOnVideoPlayErrorListener(20018, vid, title);
                    setPlayerBufferingViewVisibility(View.GONE);
                    return false;
                }
                break;
            case SPEED_1_5X:
                int size15X = videoVO.getHls15X().size();
                if (size15X != videoVO.getDfNum()) {
                    Log.e("PolyvVideoView", String.format("m3u8 15x链接数量错误 m3u8 15x link num[%d] dfnum[%d]", size15X, videoVO.getDfNum()));
                    callOnVideoPlayErrorListener(30006, vid, title);
                    setPlayerBufferingViewVisibility(View.GONE);
                    return false;
                }
                break;
        }
        return true;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="get、set方法">

    @Override
    public boolean changeRoute(int route) {
        // Rejects out-of-range or current routes; with 3 routes and current route 1, only 2 or 3
        // go ahead.
        if (route < 1 || route == currentRoute || route > getRouteCount()) {
            return false;
        }

        if (playType == PlayType.LOCAL_PLAY || currentMode.equals("audio")) {
            //本地视频或音频模式不切线路
            return false;
        }
        if (!PolyvSDKUtil.validateVideoId(videoId)) {
            callOnVideoPlayErrorListener(20014, playId, videoId);
            setPlayerBufferingViewVisibility(View.GONE);
            return false;
        }
        if (hlsSpeedType == null) {
            callOnVideoPlayErrorListener(30001, playId, videoId);
            setPlayerBufferingViewVisibility(View.GONE);
            return false;
        }
        if (super.getMediaPlayer() == null || video == null) {
            callOnVideoPlayErrorListener(30026, playId, videoId);
            setPlayerBufferingViewVisibility(View.GONE);
            return false;
        }
        // The switch runs on the executor, and true is returned as soon as it is queued.
        executorServiceExecute(new Runnable() {
            @Override
            public void run() {
                // A manual route blocks automatic CDN switching and turns the route rewriters on.
                hasChangeCdn = false;
                hasChangeRoute = true;
                currentRoute = route;
                saveVideoProgress(videoId);
                mSpeedWhenPrepared = PolyvVideoView.super.getSpeed();
                playPolling.setEnabled(isVidChanged = false);
                // Progress and speed are saved first, so with auto-continue on the new route
                // resumes at the same point and speed.
                releaseInterior(true);
                playNetVideo(isAutoPlay);
            }
        });
        return true;
    }

    @Override
    public int getRouteCount() {
        // MP4 has 2 routes, matching the two hosts the MP4 rewriter swaps; m3u8 types have one per
        // CDN type, at least 1; everything else has 1.
        if (playType == PlayType.LOCAL_PLAY || currentMode.equals("audio")) {
            //本地视频或音频模式只有一条线路
            return 1;
        }
        if (video != null) {
            if (video.getVideoType() == 4) {
                return 1;
            } else if (video.getVideoType() == 1) {
                return 2;
            } else if (video.getVideoType() == 3 || video.getVideoType() == 2) {
                return video.getCdnTypes() == null || video.getCdnTypes().isEmpty() ? 1 : video.getCdnTypes().size();
            }
        }
        return 1;
    }

    @Override
    public int getCurrentRoute() {
        return playType == PlayType.LOCAL_PLAY || currentMode.equals("audio") ? 1 : currentRoute;
    }

    @Override
    public void setSeekType(int seekType) {
        this.seekType = seekType;
    }

    @Override
    public int getSeekType() {
        return seekType;
    }

    @Override
    public void setPPTEnabled(boolean pptEnabled) {
        this.pptEnabled = pptEnabled;
    }

    @Override
    public boolean isPPTEnabled() {
        return pptEnabled;
    }

    @Override
    public void disableScreenCAP(Activity activity, boolean disable) {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        isDisableScreenCAP = disable;
        Window window = activity.getWindow();
        if (disable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public boolean isDisableScreenCAP() {
        return isDisableScreenCAP;
    }

    @Override
    public boolean changeBitRate(int bitRate) {
        return switchLevel(bitRate);
    }

    @Override
    public boolean changeBitRate(int bitRate, boolean isMustBitRate) {
        // true becomes play mode 3 and false mode 1, as in switchLevel.
        return this.changeBitRate(bitRate, isMustBitRate ? 3 : 1);
    }

    @Override
    public boolean changeBitRate(int bitRate, int version) {
        return switchLevel(bitRate, version);
    }

    @Override
    public boolean switchLevel(int level) {
        return switchLevel(level, false);
    }

    @Override
    public boolean switchLevel(int level, boolean isMustBitRate) {
        return this.switchLevel(level, isMustBitRate ? 3 : 1);
    }

	/**
	 * Checks synchronously and returns false on any problem, reporting an error for most; returns
	 * true once the switch is queued. The queued job checks the basic conditions again because
	 * state can change while it waits.
	 */
	@Override
	public boolean switchLevel(int bitRateNum, int playMode) {
		// 判断视频ID导致循环中断是否有效
		if (!PolyvSDKUtil.validateVideoId(videoId)) {
			callOnVideoPlayErrorListener(20014, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return false;
		}
		// 判断试图切换的码率是否存在
		PolyvBitRate newBitRate = PolyvBitRate.getBitRate(bitRateNum);
		if (newBitRate == null) {
			callOnVideoPlayErrorListener(20015, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return false;
		}
		//判断视频速度是否为空
		if (hlsSpeedType == null) {
			callOnVideoPlayErrorListener(30001, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return false;
		}
		// 判断播放器不存在可能导致空指针异常
		if (super.getMediaPlayer() == null) {
			callOnVideoPlayErrorListener(30009, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return false;
		}
		// 判断切换码率是否与当前码率相同
		if (this.bitRate == newBitRate) {
			// Same bit rate, or no metadata, returns false without an error.
			return false;
		}
		// 判断视频音频对象是否存在可能导致空指针异常
		if(video == null){
			return false;
		}
		// 判断视频音频不存在该码率的文件
		if (newBitRate != PolyvBitRate.ziDong && newBitRate.getNum() > video.getDfNum()) {
			callOnVideoPlayErrorListener(30014, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return false;
		}
		//SD卡权限判断
		if (playMode == 3) {
			if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
				if(PolyvSDKClient.getInstance().getDownloadDir() != null && PolyvSDKClient.getInstance().getDownloadDir().getAbsolutePath() != null){
					File sdCardFilesDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + mContext.getPackageName());
					if (!PolyvSDKClient.getInstance().getDownloadDir().getAbsolutePath().contains(sdCardFilesDir.getAbsolutePath())) {
						callOnVideoPlayErrorListener(30018, playId, videoId);
						setPlayerBufferingViewVisibility(View.GONE);
						return false;
					}
				}
			}
		}
		// For ziDong, mode 3 needs some local level that loads (result 1) and fails with 20007 on
		// result 3 before finding one; mode 2 needs network; other modes need network only when no
		// local level loads.
		if (newBitRate == PolyvBitRate.ziDong) {
			if (playMode == 3) {
				// 本地播放的自动清晰度判断
				boolean lowBRFlag = false;
				for (PolyvBitRate tempBitE : PolyvBitRate.getDescBitRateList(false)) {
					LocalVideoLoadResult localLoadR=LocalVideoLoadResult.load(videoId, tempBitE.getNum(), hlsSpeedType);
					Log.i("PolyvVideoView", "loadViewReturnVO.getType=" + localLoadR.getType());
									if (localLoadR.getType() == 1) {
										lowBRFlag = true;
										break;
									} else if (localLoadR.getType() == 3) {
										callOnVideoPlayErrorListener(20007, playId, videoId);
										setPlayerBufferingViewVisibility(View.GONE);
										return false;
									}
				}
				// 无法播放的情况
				if (!lowBRFlag) {
					callOnVideoPlayErrorListener(30002, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}
			} else if (playMode == 2) {
				// 网络播放的自动清晰度判断：需要检查网络
				if (!PolyvSDKUtil.isOpenNetwork(mContext)) {
					cleanSurfaceHolderCanvas();
					callOnVideoPlayErrorListener(20003, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}
			} else {
				// 自动清晰度判断：网络、本地
				boolean isHaveLocal = false;
				for (PolyvBitRate tempBitE : PolyvBitRate.getDescBitRateList(false)) {
					LocalVideoLoadResult localLoadR = LocalVideoLoadResult.load(videoId, tempBitE.getNum(), hlsSpeedType);
					if (localLoadR.getType() == 1) {
						isHaveLocal = true;
					}
				}
				if (!isHaveLocal) {
					if (!PolyvSDKUtil.isOpenNetwork(mContext)) {
						cleanSurfaceHolderCanvas();
						callOnVideoPlayErrorListener(20003, playId, videoId);
						setPlayerBufferingViewVisibility(View.GONE);
						return false;
					}
				}
			}
		} else {
			// Explicit level: mode 3 fails on local result 3 or 2, mode 2 needs network, other
			// modes need network only when the local result is 2.
			if (playMode == 3) {
				// 本地播放的指定清晰度判断
				LocalVideoLoadResult localLoadR = LocalVideoLoadResult.load(videoId, newBitRate.getNum(), hlsSpeedType);
				if (localLoadR.getType() == 3) {
					callOnVideoPlayErrorListener(20007, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}else if (localLoadR.getType() == 2) {
					callOnVideoPlayErrorListener(30002, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}
			} else if (playMode == 2) {
				// 网络播放的指定清晰度判断：需要检查网络
				if (!PolyvSDKUtil.isOpenNetwork(mContext)) {
					cleanSurfaceHolderCanvas();
					callOnVideoPlayErrorListener(20003, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}
			} else {
				// 指定清晰度判断：网络、本地
				LocalVideoLoadResult localLoadR = LocalVideoLoadResult.load(videoId, newBitRate.getNum(), hlsSpeedType);
				if (localLoadR.getType() == 2 && !PolyvSDKUtil.isOpenNetwork(mContext)) {
					cleanSurfaceHolderCanvas();
					callOnVideoPlayErrorListener(20003, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}
			}
		}
		executorServiceExecute(new Runnable() {
			@Override
			public void run() {
				// 判断视频ID导致循环中断是否有效
				if (!PolyvSDKUtil.validateVideoId(videoId)) {
					callOnVideoPlayErrorListener(20014, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}
				// 判断试图切换的码率是否存在
				PolyvBitRate newBitRate = PolyvBitRate.getBitRate(bitRateNum);
				if (newBitRate == null) {
					callOnVideoPlayErrorListener(20015, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}
				//判断视频速度是否为空
				if (hlsSpeedType == null) {
					callOnVideoPlayErrorListener(30001, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return ;
				}
				// 判断播放器不存在可能导致空指针异常
				if (PolyvVideoView.super.getMediaPlayer() == null) {
					callOnVideoPlayErrorListener(30009, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}
				// 判断切换码率是否与当前码率相同
				if (bitRate == newBitRate) {
					return;
				}
				// 判断视频音频不存在该码率的文件
				if (newBitRate != PolyvBitRate.ziDong && newBitRate.getNum() > video.getDfNum()) {
					callOnVideoPlayErrorListener(30014, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}

				// Saving position and speed lets the new bit rate resume where playback was.
				saveVideoProgress(videoId);
				//切换前获取当前播放速度
				mSpeedWhenPrepared = PolyvVideoView.super.getSpeed();
				isVidChanged = false;
				playPolling.setEnabled(false);
				releaseInterior();
				
				// 根据条件选择播放方式
				ArrayList<String> msgList = new ArrayList<String>();
				PlayStrategy playStrategy = PlayStrategy.resolve(mContext, videoId, newBitRate, hlsSpeedType, playMode, msgList);
				// Resolution uses the current priority mode, whereas changeMode passes its own.
				int StrategyCode = playStrategy.resolveMode(videoId, newBitRate, hlsSpeedType, playMode, priorityMode);
				switch (StrategyCode) {
				case 2:
					gotoPlayLocalVideo(videoId, playStrategy.getBitRate(), hlsSpeedType, playStrategy.getLocalPath());
					break;
				case 3:
					callOnVideoPlayErrorListener(30002, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				case 4:
					callOnVideoPlayErrorListener(20007, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				case 5:
					callOnVideoPlayErrorListener(20003, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				case 6:
					callOnVideoPlayErrorListener(30018, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				case 7:
					callOnVideoPlayErrorListener(30021, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				case 8:
					callOnVideoPlayErrorListener(30024, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				default:
					// The online switch skips auxiliary videos.
					gotoPlayNetVideo(videoId, newBitRate, hlsSpeedType, false);
					break;
				}
			}
		});

		return true;
	}

	/**
	 * 切换速度
	 */
	@Deprecated
	@Override
	public void changeHlsSpeedType(Video.HlsSpeedType hlsSpeedType) {
		changeHlsSpeedType(hlsSpeedType, false);
	}

	@Deprecated
	@Override
	public void changeHlsSpeedType(Video.HlsSpeedType hlsSpeedType, boolean b) {
		// Only changes the player speed now: null or 1× gives 1.0, any other type 1.5.
		if (hlsSpeedType == null) {
			setSpeed(1f);
		}else {
			if (hlsSpeedType == Video.HlsSpeedType.SPEED_1X) {
				setSpeed(1f);
			}else {
				setSpeed(1.5f);
			}
		}
	}

	@Override
	public void pause() {
		this.pause(false);
	}

	@Override
	public void pause(boolean ignoreAd) {
		// Audio focus is given up on every pause; start requests it again.
		releaseTheAudioFocus();
		super.pause();
		PPTViewPause();
		callOnPlayPauseListenerPause();
		// The pause advertisement runs unless ignoreAd is set.
		if (isOpenAd && !ignoreAd && mAuxiliaryVideoView != null) {
			mAuxiliaryVideoView.runPauseAdvert();
		}
	}

	@Override
	public void seekTo(long msec) {
		seekTo((int) msec);
	}

	@Override
	public void seekTo(int msec) {
		// 控制复用造成seekTo频繁调用
		long currentTime = System.currentTimeMillis();
		// Calls less than 100 ms apart sleep 100 ms on the calling thread; the very first call
		// never sleeps.
		if (mSeekLastTime == 0) {
			mSeekLastTime = currentTime;
		} else {
			if (currentTime - mSeekLastTime < 100) {
				// 两次seek间隔过短时先等待
				try {
					TimeUnit.MILLISECONDS.sleep(100);
				} catch (InterruptedException e) {
				}
			}
			mSeekLastTime = currentTime;
		}

		// Uses the smaller of the metadata and player durations when metadata exists.
		int videoDuration = video != null ? (int) Math.min(video.getDuration2Millisecond(), super.getDuration()) : super.getDuration();
		// 防止seek到接近尾部的位置导致跳过了oncompletion，并按秒向下取整
		if (videoDuration > 0 && msec > videoDuration)
			msec = videoDuration - 1000;
		// Targets past the end become duration − 1000; positive targets become at least 1000 and
		// are rounded down to whole seconds. With duration 60,000, target 70,000 gives 59,000, 500
		// gives 1000, 12,345 gives 12,000; 0 or less is passed on unchanged.
		if (msec > 0) {
			msec = msec < 1000 ? 1000 : msec;
			msec = msec / 1000 * 1000;
		}

		super.seekTo(msec);
	}

	@Override
	public int getBufferPercentage() {
		// 0 without a player, otherwise the last value from the buffering listener.
		return super.getMediaPlayer() != null ? mCurrentBufferPercentage : 0;
	}

	@Override
	public String getViewerId() {
		// The viewer ID is held by the SDK client, not by this view.
		return PolyvSDKClient.getInstance().getViewerId();
	}

	@Override
	public void setViewerId(String viewerId) {
		PolyvSDKClient.getInstance().setViewerId(viewerId);
	}

	@Override
	public String getViewerName() {
		return viewerName;
	}

	@Override
	public void setViewerName(String viewerName) {
		this.viewerName = viewerName;
	}

	@Override
	public String getViewerParam() {
		return viewerParam;
	}

	@Override
	public void setViewerParam(String viewerParam) {
		this.viewerParam = viewerParam;
	}

	@Override
	public String getViewLogParam1() {
		return viewLogParam1;
	}

	@Override
	public void setViewLogParam1(String viewLogParam1) {
		this.viewLogParam1 = viewLogParam1;
	}

	@Override
	public String getViewLogParam2() {
		// Parameter 2 reads and writes the viewer name on the client's viewer info.
		return PolyvSDKClient.getInstance().getViewerInfo().getViewerName();
	}

	@Override
	public void setViewLogParam2(String viewLogParam2) {
		PolyvSDKClient.getInstance().getViewerInfo().setViewerName(viewLogParam2);
	}

	@Override
	public String getViewLogParam3() {
		return viewLogParam3;
	}

	@Override
	public void setViewLogParam3(String viewLogParam3) {
		this.viewLogParam3 = viewLogParam3;
	}

	@Override
	public String getViewLogParam4() {
		return viewLogParam4;
	}

	@Override
	public void setViewLogParam4(String viewLogParam4) {
		this.viewLogParam4 = viewLogParam4;
	}

	@Override
	public String getViewLogParam5() {
		return viewLogParam5;
	}

	@Override
	public void setViewLogParam5(String viewLogParam5) {
		this.viewLogParam5 = viewLogParam5;
	}

	@Override
	public void release() {
		release(true);
	}

	/**
	 * interruptFlag is raised at once so a running play chain stops at its next check; the
	 * teardown itself waits its turn on the executor.
	 */
	@Override
	public void release(final boolean cleartargetstate) {
		//释放时中断循环
		interruptFlag = true;
		executorServiceExecute(new Runnable() {
			@Override
			public void run() {
				isVidChanged = false;
				playPolling.setEnabled(false);
				releaseInterior(cleartargetstate);
			}
		});	
	}
	
	private void releaseInterior() {
		releaseInterior(true);
	}

	private void releaseInterior(boolean cleartargetstate) {
		releaseInterior(cleartargetstate, true);
	}

	/**
	 * Saves vid and path progress before the player is released, since both read the current
	 * position; a release failure is only logged and the rest of the cleanup still runs.
	 */
	private void releaseInterior(boolean cleartargetstate, boolean isResetException) {
		saveVideoProgress(videoId);
		savePathProgress(playPath);
		try {
			super.release(cleartargetstate);
		} catch (Exception e) {
			String msg = PolyvSDKUtil.getExceptionFullMessage(e, -1);
			Log.e("PolyvVideoView", msg);
			ArrayList<String> msgList = new ArrayList<String>();
			msgList.add(msg);
			//记录错误日志
			PolyvLogFile.launcher(new PolyvStatisticsVideoPlay(playId, videoId, bitRate.getNum(), "playError"), msgList, null);
		}
		
		isBuffering = false;
		isLoadingStop = false;
		// changeMode with keepShowState false keeps the flag, so the reload started by start after
		// an error still reads as one.
		if (isResetException) {
			isExceptionCompleted = false;
		}
		playPolling.stopPolling();
		cleanSurfaceHolderCanvas();
		
		if (mAuxiliaryVideoView != null) {
			mAuxiliaryVideoView.release();
		}
		
		if (mMediaController != null) {
			mMediaController.release();
		}
		
		if (polyvQuestion != null) {
			polyvQuestion.release();
		}
		
		if (polyvSRT != null) {
			polyvSRT.release();
		}
		// Pending timeouts stop too; currentPlayPath stays null until the next prepare sets it.
		removeAllTimeoutCountdown();
		currentPlayPath = null;
	}

	@Override
	public void start() {
		//如果销毁则不播放
		if (isDestroy) {
			return;
		}
		// In a playable state: resumes the PPT, clears the exception flag and, if playback
		// completed with auto-continue on, seeks to saved progress first. Otherwise, after an
		// error with the network on, the current mode reloads with play mode 2.
		if (isInPlaybackState()) {
			PPTViewResume(true);
			isExceptionCompleted = false;
			if (!TextUtils.isEmpty(videoId) && isAutoContinue && getCurrentState() == getStatePlaybackCompletedCode()) {
				PolyvVideoProgressVO progressVO = PolyvSDKClient.getInstance().getVideoProgressService().getVideoProgress(videoId);
				if (progressVO != null && progressVO.getProgress() > 0) {
					seekTo(progressVO.getProgress());
				}
			}
			// Audio focus is requested just before starting; a start failure is reported with
			// 20008 and skips the play callback.
			try {
				requestTheAudioFocus();
				super.start();
			} catch (Exception e) {
				ArrayList<String> msgList = new ArrayList<String>();
				msgList.add(PolyvSDKUtil.getExceptionFullMessage(e, -1));
				callOnVideoPlayErrorListener(20008, playId, videoId, msgList);
				return ;
			}
			callOnPlayPauseListenerPlay();
			setPlayerBufferingViewVisibility(View.GONE);
		}else if(isExceptionCompleted() && PolyvSDKUtil.isOpenNetwork(mContext)){//播放异常时，网络异常后接入网络时的重新加载视频数据
			changeMode(currentMode, 2, false);
		}
	}

	/**
	 * True only for PPT playback whose draw view reports it can move, which the layout code treats
	 * as the floating mode.
	 */
	private boolean isPPTViewCanMove() {
		return isPPTPlayback && pptDrawView != null && pptDrawView.isPPTViewCanMove();
	}

	/**
	 * Attaching a draw view turns PPT playback on; isLifeBeControlledByThis decides if this view
	 * drives its pause, resume and destroy.
	 */
	@Override
	public void setPPTLiveDrawView(IPolyvPPTView drawView, boolean isLifeBeControlledByThis) {
		this.isPPTPlayback = true;
		this.pptDrawView = drawView;
		if (pptDrawView instanceof IPolyvLiveInnerPPTView) {
			this.pptInnerDrawView = (IPolyvLiveInnerPPTView) pptDrawView;
		}
		this.isLifeBeControlledByThis = isLifeBeControlledByThis;
	}

	private void PPTViewPause() {
		if (isPPTPlayback && pptDrawView != null) {
			if (isLifeBeControlledByThis) {
				pptDrawView.pause();
			}
		}
	}

	private void PPTViewResume() {
		PPTViewResume(false);
	}
	/**
	 * 回复直播PPT视图
	 *
	 * @param force true：强制使用，false：根据isPlaying决定是否使用
	 */
	private void PPTViewResume(boolean force) {
		// Set even when the view is not resumed; this also moves the PPT measure callback from
		// recording minimums to resizing.
		this.isPPTResume = true;
		if (isPPTPlayback && pptDrawView != null && isLifeBeControlledByThis) {
			// Without force the PPT resumes only while the video plays; start and prepare force
			// it.
			if (isPlaying() || force) {
				pptDrawView.resume();
			}
		}
	}
	
	@Override
	public boolean isPPTResume() {
		return isPPTResume;
	}
	
	@Override
	public void setPPTStatus(boolean isPPTResume) {
		this.isPPTResume = isPPTResume;
	}

	private void PPTViewDestroy() {
		if (isPPTPlayback && pptDrawView != null) {
			if (isLifeBeControlledByThis) {
				pptDrawView.destroy(false);
			}
		}
	}
	
	private void setPPTLiveViewVisibility(int visibility) {
		if (!isPPTPlayback || pptDrawView == null){
			return;
		}
		if (visibility == View.VISIBLE) {
			pptDrawView.showView(5);
		} else {
			pptDrawView.hideView(5);
		}
	}//用于拖拽view事件

    @Override
    public boolean canShowControllerToPPTPlayback() {
        // The controller may show outside PPT playback, for touches from onPPTLiveTranTouchEvent,
        // or when the PPT view floats.
        return !isPPTPlayback || mIsTranGesture || isPPTViewCanMove();
    }

    @Override
    public void PPTLiveLayoutChange() {
        if (!isPPTPlayback) {
            return;
        }

        if (isPPTViewCanMove()) {//小窗模式
            if (null != pptInnerDrawView) pptInnerDrawView.videoViewPPTLiveLayoutChange();
        } else {//半屏模式
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params = null;
                    // Only RelativeLayout, LinearLayout and FrameLayout containers are handled;
                    // any other leaves the layout unchanged.
                    if (getParent().getParent() instanceof RelativeLayout) {
                        params = (RelativeLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else if (getParent().getParent() instanceof LinearLayout) {
                        params = (LinearLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else if (getParent().getParent() instanceof FrameLayout) {
                        params = (FrameLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else {
                        return;
                    }

                    layoutChange_left = params.leftMargin;
                    layoutChange_top = params.topMargin;
                    if (null != pptInnerDrawView) {
                        pptInnerDrawView.setLayoutChange_left(layoutChange_left);
                        pptInnerDrawView.setLayoutChange_top(layoutChange_top);
                    }

                    params.topMargin = 0;
                    // A 1080 px wide container and a 360 px wide parent give left margin 720.
                    params.leftMargin = ((View) getParent().getParent()).getMeasuredWidth() - params.width;

                    ((View) getParent()).setLayoutParams(params);

                }
            });
        }
    }

    @Override
    public void PPTLiveLayoutResume() {
        // Restores the margins saved by PPTLiveLayoutChange, clamped so the parent stays inside
        // its container, then marks them used with -1.
        if (!isPPTPlayback) {
            return;
        }

        if (isPPTViewCanMove()) {//小窗模式
            if (null != pptInnerDrawView) pptInnerDrawView.videoViewPPTLiveLayoutResume();
        } else {//半屏模式
            if (null != pptInnerDrawView) {
                layoutChange_left = pptInnerDrawView.getLayoutChange_left();
                layoutChange_top = pptInnerDrawView.getLayoutChange_top();
            }

            // -1 in either coordinate means nothing was saved.
            if (layoutChange_top > -1 && layoutChange_left > -1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.MarginLayoutParams params = null;
                        if (getParent().getParent() instanceof RelativeLayout) {
                            params = (RelativeLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                        } else if (getParent().getParent() instanceof LinearLayout) {
                            params = (LinearLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                        } else if (getParent().getParent() instanceof FrameLayout) {
                            params = (FrameLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                        } else {
                            return;
                        }

                        // A saved top of 900 in a 1000 px high container with a 200 px high parent
                        // gives min(900, 800) = 800.
                        params.topMargin = Math.min(layoutChange_top, ((View) getParent().getParent()).getMeasuredHeight() - params.height);
                        params.leftMargin = Math.min(layoutChange_left, ((View) getParent().getParent()).getMeasuredWidth() - params.width);

                        ((View) getParent()).setLayoutParams(params);

                        layoutChange_left = -1;
                        layoutChange_top = -1;
                        if (null != pptInnerDrawView) {
                            pptInnerDrawView.setLayoutChange_left(layoutChange_left);
                            pptInnerDrawView.setLayoutChange_top(layoutChange_top);
                        }

                    }
                });
            }
        }
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Docked PPT only: turning to landscape saves the portrait margins and pins the parent
        // top-right; turning to portrait restores the saved change or portrait margins, clamped to
        // the new shape.
        if (isPPTPlayback && !isPPTViewCanMove()) {//PPT直播半屏模式
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params = null;
                    if (getParent().getParent() instanceof RelativeLayout) {
                        params = (RelativeLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else if (getParent().getParent() instanceof LinearLayout) {
                        params = (LinearLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else if (getParent().getParent() instanceof FrameLayout) {
                        params = (FrameLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else {
                        return;
                    }
                    int parentLayoutHeight = ((View) getParent().getParent()).getMeasuredHeight();
                    int parentLayoutWidth = ((View) getParent().getParent()).getMeasuredWidth();
                    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏显示
                        //还原
                        if (null != pptInnerDrawView) {
                            layoutChange_left = pptInnerDrawView.getLayoutChange_left();
                            layoutChange_top = pptInnerDrawView.getLayoutChange_top();
                            portrait_left = pptInnerDrawView.getPortrait_left();
                            portrait_top = pptInnerDrawView.getPortrait_top();
                        }
                        // Portrait limits take the longer measured side as height and the shorter
                        // as width, whichever order the measured sizes still have.
                        params.topMargin = Math.min(layoutChange_top > -1 ? layoutChange_top : portrait_top, Math.max(parentLayoutHeight, parentLayoutWidth) - params.height);
                        params.leftMargin = Math.min(layoutChange_left > -1 ? layoutChange_left : portrait_left, Math.min(parentLayoutHeight, parentLayoutWidth) - params.width);

                        ((View) getParent()).setLayoutParams(params);
                    } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏显示
                        portrait_left = params.leftMargin;
                        portrait_top = params.topMargin;
                        if (null != pptInnerDrawView) {
                            pptInnerDrawView.setPortrait_left(portrait_left);
                            pptInnerDrawView.setPortrait_top(portrait_top);
                        }
                        params.topMargin = 0;
                        // A 1920 × 1080 container, in either order, and a 480 px wide parent give
                        // left margin 1440.
                        params.leftMargin = Math.max(parentLayoutHeight, parentLayoutWidth) - params.width;
                        ((View) getParent()).setLayoutParams(params);
                    }
                }
            });
        }
    }

    /**
     * Per-play setup after resetProperty: stores the PPT flag, turns off canvas clearing at start,
     * saves and clears any marquee items, registers the render callback once and runs the PPT
     * measurement setup for PPT plays.
     */
    private void initSetting(boolean isPPTPlayback) {
        this.isPPTPlayback = isPPTPlayback;

        super.clearCanvasInStart(false);

        // Items are copied before removal so callOnPreparedListener can add them back after the
        // new video prepares.
        if (null != marqueeView && null != marqueeView.getAllItem() && marqueeView.getAllItem().size() > 0) {
            marqueeItems = marqueeView.copyAllItem();
            marqueeView.runOnUiRemoveAllItem();
        }

        if (mIRenderCallback == null) {
            mIRenderCallback = new IRenderView.IRenderCallback() {
                @Override
                public void onSurfaceCreated(@NonNull IRenderView.ISurfaceHolder holder, int width, int height) {
                }

                @Override
                public void onSurfaceChanged(@NonNull IRenderView.ISurfaceHolder holder, int format, int width, int height) {
                    surfaceWidth = width;
                    surfaceHeight = height;
                }

                @Override
                public void onSurfaceDestroyed(@NonNull IRenderView.ISurfaceHolder holder) {
                }
            };
            if (getRenderView() != null) {
                getRenderView().addRenderCallback(mIRenderCallback);
            }
        }

        if (isPPTPlayback) {
            initPPTLiveSetting();
        }
    }

    /**
     * 初始化PPT直播相关的配置
     */
    private void initPPTLiveSetting() {
        // Resets the counter and the resumed flag, so the measure callback first records minimum
        // sizes and, after the PPT resumes, resizes the parent on the second or third measurement.
        mMeasureCount = 0;
        isPPTResume = false;

        clearCanvasInStart(true);

        if (getRenderView() != null) {
            getRenderView().setMeasureCallback(new IRenderView.IMeasureCallback() {
                @Override
                public void onMeasure(int width, int height) {
                    if (!isPPTResume) {
                        mMinMeasureWidth = width;
                        mMinMeasureHeight = height;
                    } else {
                        // The second measurement after resume resizes only if it is no larger than
                        // the recorded minimum, otherwise the third resizes anyway; either way the
                        // callback removes itself, so it acts once per play.
                        if (++mMeasureCount == 2) {
                            if (width <= mMinMeasureWidth && height <= mMinMeasureHeight) {
                                if (getRenderView() != null) {
                                    getRenderView().setMeasureCallback(null);
                                }
                                setParentLayoutParams(width, height);
                            }
                        } else if (mMeasureCount == 3) {
                            if (getRenderView() != null) {
                                getRenderView().setMeasureCallback(null);
                            }
                            setParentLayoutParams(width, height);
                        }
                    }
                }
            });
        }

        cleanSurfaceHolderCanvas();
    }

    /**
     * 设置父view的布局参数，边距不超出其父布局
     */
    private void setParentLayoutParams(final int width, final int height) {
        // Builds new params of the container's type at the given size, keeps the old margins
        // unless the parent would overflow, and applies them on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams layoutParams = null;
                if (getParent().getParent() instanceof RelativeLayout) {
                    layoutParams = new RelativeLayout.LayoutParams(width, height);
                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin = ((RelativeLayout.LayoutParams) ((View) getParent()).getLayoutParams()).leftMargin;
                    ((RelativeLayout.LayoutParams) layoutParams).topMargin = ((RelativeLayout.LayoutParams) ((View) getParent()).getLayoutParams()).topMargin;
                } else if (getParent().getParent() instanceof LinearLayout) {
                    layoutParams = new LinearLayout.LayoutParams(width, height);
                    ((LinearLayout.LayoutParams) layoutParams).leftMargin = ((LinearLayout.LayoutParams) ((View) getParent()).getLayoutParams()).leftMargin;
                    ((LinearLayout.LayoutParams) layoutParams).topMargin = ((LinearLayout.LayoutParams) ((View) getParent()).getLayoutParams()).topMargin;
                } else if (getParent().getParent() instanceof FrameLayout) {
                    layoutParams = new FrameLayout.LayoutParams(width, height);
                    ((FrameLayout.LayoutParams) layoutParams).leftMargin = ((FrameLayout.LayoutParams) ((View) getParent()).getLayoutParams()).leftMargin;
                    ((FrameLayout.LayoutParams) layoutParams).topMargin = ((FrameLayout.LayoutParams) ((View) getParent()).getLayoutParams()).topMargin;
                } else {
                    return;
                }

                // Overflow pulls the margin back: container width 1000, width 400 and left margin
                // 700 overflow at 1100, so the left margin becomes 600.
                int parentLayoutWidth = ((View) getParent().getParent()).getMeasuredWidth();
                int parentLayoutHeight = ((View) getParent().getParent()).getMeasuredHeight();

                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = (((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + width) > parentLayoutWidth ? (parentLayoutWidth - width) : ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (((ViewGroup.MarginLayoutParams) layoutParams).topMargin + height) > parentLayoutHeight ? (parentLayoutHeight - height) : ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;

                // 改变view的宽高期间不处理拖拽，布局完成后恢复
                eventType = 7;//changeSize
                ((View) getParent()).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // This one-shot listener returns the gesture state to idle after the next
                        // layout pass and removes itself.
                        eventType = 0;
                        ((View) getParent()).removeOnLayoutChangeListener(this);
                    }
                });

                ((View) getParent()).setLayoutParams(layoutParams);

                if (null != pptInnerDrawView) pptInnerDrawView.videoViewMeasureFinish();
            }
        });
    }


    @Override
    public void setMarqueeView(PolyvMarqueeView marqueeView, PolyvMarqueeItem marqueeItem) {
        this.marqueeView = marqueeView;
        this.marqueeItem = marqueeItem;
    }

    @Override
    public void setOpenMarquee(boolean openMarquee) {
        isOpenMarquee = openMarquee;
    }

    /**
     * With gestures on, events feed the detector, may drag the docked PPT parent and, on up or
     * cancel, close the current gesture; true is returned. With gestures off, a touch in a
     * playable or errored state toggles the controller and returns false.
     */
    private boolean onTouchEvent(MotionEvent event, boolean isPPTTran) {
        mIsTranGesture = isPPTTran;
        if (mNeedGesture) {
            if (mGestureDetector != null) {
                mGestureDetector.onTouchEvent(event);
            }
            if (isPPTPlayback && !mIsTranGesture && !isPPTViewCanMove()) {//当前手势不是无码流的，并且不是小窗模式，才能拖拽view
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastX = event.getX();
                    lastY = event.getY();
                }
                // Dragging only from the idle state; a recognised gesture or a resize (7) blocks
                // it.
                if (event.getAction() == MotionEvent.ACTION_MOVE && eventType == 0) {
                    float x = event.getX();
                    float y = event.getY();

                    // lastX and lastY stay at the down point in this mode because onScroll returns
                    // early; event coordinates are relative to this view, which moves with the
                    // parent.
                    int dx = (int) (x - lastX);
                    int dy = (int) (y - lastY);
                    ViewGroup.MarginLayoutParams params = null;
                    View currentView = (View) getParent();
                    int left = currentView.getLeft() + dx;
                    int top = currentView.getTop() + dy;
                    int right = currentView.getRight();
                    int bottom = currentView.getBottom();
                    int parentLayoutWidth = ((View) currentView.getParent()).getMeasuredWidth();
                    int parentLayoutHeight = ((View) currentView.getParent()).getMeasuredHeight();
                    // Clamped to the container: width 1000, parent right edge 950 and dx 100 set
                    // left to the old left + 50, so the right edge lands on 1000.
                    if (dx < 0 && left < 0) {
                        left = 0;
                    }
                    if (dy < 0 && top < 0) {
                        top = 0;
                    }
                    if (dx > 0 && right + dx > parentLayoutWidth) {
                        left = currentView.getLeft() + (parentLayoutWidth - currentView.getRight());
                    }
                    if (dy > 0 && bottom + dy > parentLayoutHeight) {
                        top = currentView.getTop() + (parentLayoutHeight - currentView.getBottom());
                    }
                    if (getParent().getParent() instanceof RelativeLayout) {
                        params = (RelativeLayout.LayoutParams) currentView.getLayoutParams();
                        ((RelativeLayout.LayoutParams) params).leftMargin = left;
                        ((RelativeLayout.LayoutParams) params).topMargin = top;
                        currentView.setLayoutParams(params);

                    } else if (getParent().getParent() instanceof LinearLayout) {
                        params = (LinearLayout.LayoutParams) currentView.getLayoutParams();
                        ((LinearLayout.LayoutParams) params).leftMargin = left;
                        ((LinearLayout.LayoutParams) params).topMargin = top;
                        currentView.setLayoutParams(params);
                    } else if (getParent().getParent() instanceof FrameLayout) {
                        params = (FrameLayout.LayoutParams) currentView.getLayoutParams();
                        ((FrameLayout.LayoutParams) params).leftMargin = left;
                        ((FrameLayout.LayoutParams) params).topMargin = top;
                        currentView.setLayoutParams(params);
                    }
                }
            }

            // Up or cancel sends the last state's callback with the end flag set; swipes report
            // count 1 here.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                switch (eventType) {
                    case 1:
                        callOnGestureRightDownListener(false, true);
                        break;
                    case 2:
                        callOnGestureRightUpListener(false, true);
                        break;
                    case 3:
                        callOnGestureLeftDownListener(false, true);
                        break;
                    case 4:
                        callOnGestureLeftUpListener(false, true);
                        break;
                    case 5:
                        callOnGestureSwipeLeftListener(false, 1, true);
                        break;
                    case 6:
                        callOnGestureSwipeRightListener(false, 1, true);
                        break;
                    default:
                        break;
                }

                // 清除手势坐标信息、事件类型项
                lastX = lastY = 0;
                eventType = 0;
            }
            return true;
        } else if ((isInPlaybackState() || (isExceptionCompleted() && mMediaController != null)) && (!isPPTPlayback || mIsTranGesture)) {
            // The controller toggles only outside PPT playback or for touches from the Tran path.
            toggleMediaControlsVisiblity();
            return false;
        } else {
            return false;
        }
    }

    @Deprecated
    @Override
    public void clearGestureInfo() {
        // Clears only while a gesture is in progress.
        if (eventType != 0) {
            lastX = lastY = 0;
            eventType = 0;
        }
    }

    @Override
    public boolean onPPTLiveTranTouchEvent(MotionEvent event, int tranWidth) {
        // Width of the touch layer, used by onScroll to split the halves when the PPT view is
        // docked.
        tranLayoutWidth = tranWidth;
        return onTouchEvent(event, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return onTouchEvent(event, false);
    }

    @Override
    protected void callOnPreparedListener(IMediaPlayer iMediaPlayer) {
        // After prepare the PPT is forced to resume and, with the marquee on, the saved items are
        // added back, or the single item when none were saved.
        super.callOnPreparedListener(iMediaPlayer);
        PPTViewResume(true);

        if (isOpenMarquee && null != marqueeView) {
            if (null != marqueeItems) {
                for (PolyvMarqueeItem item : marqueeItems) {
                    marqueeView.addItem(item);
                }
                marqueeItems = null;
            } else {
                marqueeView.addItem(marqueeItem);
            }
        }
    }

    /**
     * These overloads all end in the five-argument one, which also pauses the PPT; the shorter
     * forms build a playError statistics record with the reason as its code and the ziDong bit
     * rate.
     */
    @Override
    protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String videoType) {
        callOnVideoPlayErrorListener(reason, vid, videoType, null);
    }

    @Override
    protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String videoType, List<String> fileList) {
        callOnVideoPlayErrorListener(reason, vid, videoType, fileList, null);
    }

    @Override
    protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String videoType, List<String> timeLinePointList, List<String> timeLineTypeList) {
        callOnVideoPlayErrorListener(reason, vid, videoType, PolyvBitRate.ziDong.getNum(), timeLinePointList, timeLineTypeList, null);
    }

    @Override
    protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String videoType, int bitRate, List<String> timeLinePointList, List<String> timeLineTypeList, List<LogAttachment> extraList) {
        callOnVideoPlayErrorListener(reason,
                new PolyvStatisticsVideoPlay(vid, videoType, bitRate, "playError", String.valueOf(reason)),
                timeLinePointList, timeLineTypeList, extraList);
    }

    @Override
    protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, @NonNull PolyvStatisticsBase polyvStatisticsBase, List<String> timeLinePointList, List<String> timeLineTypeList, List<LogAttachment> extraList) {
        super.callOnVideoPlayErrorListener(reason, polyvStatisticsBase, timeLinePointList, timeLineTypeList, extraList);
        // Every play error pauses the PPT view as well.
        PPTViewPause();
    }

    @Override
    protected void callOnErrorListener(IMediaPlayer iMediaPlayer, int oldWhat, int extra, final String errorStr, String errorCode) {
        callOnErrorListener(iMediaPlayer, oldWhat, extra, errorStr, errorCode, null);
    }

    @Override
    protected void callOnErrorListener(IMediaPlayer iMediaPlayer, int oldWhat, int extra, final String errorStr, String errorCode, List<String> breakPointList) {
        callOnErrorListener(iMediaPlayer, oldWhat, extra, errorStr, errorCode, breakPointList, null);
    }

    @Override
    protected void callOnErrorListener(IMediaPlayer mp, int extra, int what, String videoPath, String videoTitle, List<String> videoImage, List<String> srtList) {
        // Forwards with the ziDong bit rate and no attachments.
        this.callOnErrorListener(mp, extra, what, videoPath, videoTitle, PolyvBitRate.ziDong.getNum(), videoImage, srtList, null);
    }

    // 出错时暂停PPT视图
    @Override
    protected void callOnErrorListener(IMediaPlayer mp, int extra, int what, String videoPath, String videoTitle, int bitrate, List<String> videoImage, List<String> srtList, List<LogAttachment> attachmentList) {
        super.callOnErrorListener(mp, extra, what, videoPath, videoTitle, bitrate, videoImage, srtList, attachmentList);
        PPTViewPause();
    }

    // 播放完成时暂停PPT视图
    @Override
    protected void callOnCompletionListener(IMediaPlayer mp) {
        super.callOnCompletionListener(mp);
        PPTViewPause();
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Toggles the controller in a playable or errored state; the event is always consumed.
        if (isInPlaybackState() || (isExceptionCompleted() && mMediaController != null)) {
            toggleMediaControlsVisiblity();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyCodeSupported;
        // Keys other than back, volume, mute, menu and the call keys are handled here when a
        // controller exists and playback is possible.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_CALL && keyCode != KeyEvent.KEYCODE_ENDCALL)
            isKeyCodeSupported = true;
        else
            isKeyCodeSupported = false;
        if (isInPlaybackState() && isKeyCodeSupported && mMediaController != null) {
            // Headset hook and play/pause toggle playback, showing the controller on pause and
            // hiding it on start; other supported keys only toggle the controller and then fall
            // through to default handling.
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (isPlaying()) {
                    pause();
                    mMediaController.show();
                } else {
                    start();
                    mMediaController.hide();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (!isPlaying()) {
                    start();
                    mMediaController.hide();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (isPlaying()) {
                    pause();
                    mMediaController.show();
                }
                return true;
            } else {
                toggleMediaControlsVisiblity();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void saveVideoProgress(String videoId) {
        saveVideoProgress(videoId, -1);
    }

    /**
     * Skips an empty vid and a normal completed state so a finished video is not resumed at its
     * end; prunes expired records and stores the position if positive. -1 means read the current
     * position, which after an error is the saved one.
     */
    private void saveVideoProgress(String videoId, int currentPosition) {
        if (TextUtils.isEmpty(videoId))
            return;

        if (!isExceptionCompleted && isCompletedState()) {
            return;
        }

        com.easefun.polyvsdk.database.videoProgress.VideoProgressDatabaseService videoProgressService = PolyvSDKClient.getInstance().getVideoProgressService();
        videoProgressService.deleteOverdueVideoProgress(0, 7, 0);// 清除过期的播放进度记录

        if (currentPosition <= 0) {
            currentPosition = getCurrentPosition();
        }
        if (currentPosition > 0) {
            PolyvVideoProgressVO videoProgressVO = new PolyvVideoProgressVO(videoId, currentPosition);
            videoProgressService.insertVideoProgress(videoProgressVO);
        }
    }

    private void savePathProgress(String playPath) {
        savePathProgress(playPath, -1);
    }

    /**
     * Path progress applies only to raw URI plays with auto-continue, a non-empty path and no
     * completed state; a non-positive position argument reads the current position.
     */
    private void savePathProgress(String playPath, int currentPosition) {
        if (playType != PlayType.URI_PLAY)
            return;

        if (TextUtils.isEmpty(playPath))
            return;

        if (!isAutoContinue)
            return;

        if (isCompletedState()) {
            return;
        }

        com.easefun.polyvsdk.database.pathprogress.PathProgressDao pathProgressService = PolyvSDKClient.getInstance().getPathProgressService();
        pathProgressService.deleteOlderThan(0, 7, 0);// 清除过期的播放进度记录

        if (currentPosition <= 0) {
            currentPosition = getCurrentPosition();
        }
        if (currentPosition > 0) {
            PolyvPathProgressVO pathProgressVO = new PolyvPathProgressVO(playPath, currentPosition);
            pathProgressService.save(pathProgressVO);
        }
    }

    private void toggleMediaControlsVisiblity() {
        PolyvBaseMediaController mMediaController = this.mMediaController;
        if (mMediaController == null) {
            return;
        }
        if (mMediaController.isShowing()) {
            this.mMediaController.hide();
        } else {
            this.mMediaController.show();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Recorded for timeout reports; when the window becomes GONE both vid and path progress
        // are saved.
        windowVisibility = visibility;

        if (visibility == View.GONE) {
            saveVideoProgress(videoId);
            savePathProgress(playPath);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    // 设置加载超时时长
    @Override
    @Deprecated
    public void setLoadTimeoutSecond(int loadTimeoutSecond) {
        setLoadTimeoutSecond(true, loadTimeoutSecond);
    }

    @Override
    public void setLoadTimeoutSecond(boolean isOpenLoadTimeout, int loadTimeoutSecond) {
        // Values below 25 s become 25: 10 gives 25, 40 stays 40. The deprecated overload also
        // switches enforcement on.
        this.isOpenLoadTimeout = isOpenLoadTimeout;

        this.loadTimeoutSecond = Math.max(25, loadTimeoutSecond);
    }

    // 设置缓冲超时时长
    @Override
    @Deprecated
    public void setBufferTimeoutSecond(int bufferTimeoutSecond) {
        setBufferTimeoutSecond(true, bufferTimeoutSecond);
    }

    @Override
    public void setBufferTimeoutSecond(boolean isOpenBufferTimeout, int bufferTimeoutSecond) {
        this.isOpenBufferTimeout = isOpenBufferTimeout;
        // Values below 15 s become 15: 5 gives 15.
        this.bufferTimeoutSecond = Math.max(15, bufferTimeoutSecond);
    }

    @Override
    public boolean isOpenSound() {
        // A non-zero volume is also remembered for openSound.
        AudioManager am = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);// 媒体音量
        if (current != 0) {
            streamMusicVolume = current;
        }
        return current != 0;
    }

    @Override
    public void openSound() {
        AudioManager am = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // With nothing remembered, half the maximum is used; a maximum of 15 gives 7.
        if (streamMusicVolume == 0) {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
        } else {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, streamMusicVolume, 0);
        }
    }

    @Override
    public void closeSound() {
        AudioManager am = (AudioManager) mContext.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // Remembers the volume before muting; muting twice stores 0, so the next openSound uses
        // half the maximum.
        streamMusicVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    private int requestTheAudioFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
            return 0;
        try {
            Context context = mContext.getApplicationContext();
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Transient focus on the music stream with no focus listener; any failure returns 0.
            return am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (Exception e) {
            return 0;
        }
    }

    private void releaseTheAudioFocus() {
        try {
            Context context = mContext.getApplicationContext();
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Releases focus for the same null listener used when requesting; failures are
            // ignored.
            am.abandonAudioFocus(null);
        } catch (Exception e) {
        }
    }

    // 调节音量
    @Override
    public void setVolume(int volume) {
        if (volume < 0) {
            volume = 0;
        } else if (volume > 100) {
            volume = 100;
        }
        // Clamped percent scaled to the stream maximum and truncated; 50 with maximum 15 gives 7.
        double percentage = (double) volume / 100;
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 媒体最大音量
        am.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (max * percentage), 0);
    }

    // 获取音量百分比
    @Override
    public int getVolume() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);// 媒体音量
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 媒体最大音量
        // Current 7 of maximum 15 gives 46.
        return (int) ((double) current / max * 100);
    }

    // 设置亮度（当前Activity）
    @Override
    public void setBrightness(Activity activity, int brightness) {
        // 0 or less, except -1, becomes 0 above API level 16 and 1 otherwise; above 100 becomes
        // 100; -1 makes the window follow the system brightness.
        if (brightness <= 0 && brightness != -1) {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                brightness = 0;
            } else {
                brightness = 1;// 为保证兼容性，所以亮度最低为1
            }
        } else if (brightness > 100) {
            brightness = 100;
        }
        Window mywindow = activity.getWindow();
        WindowManager.LayoutParams lp = mywindow.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = -1;
        } else {
            // 40 gives window brightness 0.4.
            lp.screenBrightness = (float) brightness / 100;
        }
        mywindow.setAttributes(lp);
    }

    // 获取亮度百分比（当前Activity）
    @Override
    public int getBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        int brightness = 0;
        try {
            // When the window follows the system, the 0–255 system value is scaled to 0–100; 128
            // gives 50.
            if (lp.screenBrightness == -1) {
                brightness = Settings.System.getInt(
                        activity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
            } else {
                brightness = (int) (lp.screenBrightness * 100);
            }
        } catch (Exception e) {
        }
        return brightness;
    }

    // 设置亮度（需要Settings.System.WRITE_SETTINGS权限）
    @Override
    public boolean setBrightness(int brightness) {
        if (brightness < 0) {
            brightness = 0;
        } else if (brightness > 100) {
            brightness = 100;
        }
        try {
            // Automatic mode is switched to manual before writing; either write failing returns
            // false.
            int val = Settings.System.getInt(mContext.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
            // 切换自动调节模式为手动模式
            if (val == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(mContext.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Exception e) {
            Log.e(PolyvVideoView.class.getSimpleName(), PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return false;
        }
        // 50 gives (int) 127.5 = 127.
        int val = (int) (255f * brightness / 100);
        try {
            Settings.System.putInt(mContext.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, val);
            return true;
        } catch (Exception e) {
            Log.e(PolyvVideoView.class.getSimpleName(), PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return false;
        }
    }

    // 获取亮度百分比
    @Override
    public int getBrightness() {
        int val = Settings.System.getInt(mContext.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, -1);
        // A missing setting gives -1 and so returns 0; 255 returns 100.
        return (int) ((float) val / 255 * 100);
    }

    @Override
    public boolean canStart() {
        return isInPlaybackState();
    }

    //设置视频的适配尺寸
    @Override
    public void setVideoLayout(int layout) {
        this.setAspectRatio(layout);
    }

    // 设置视频默认尺寸的方式
    @Override
    public boolean setAspectRatio(int aspectRatio) {
        // False with no render view or when the ratio is already set; otherwise the ratio is
        // stored and applied.
        if (getRenderView() == null)
            return false;
        if (getCurrentAspectRatio() == aspectRatio) {
            return false;
        }
        setCurrentAspectRatio(aspectRatio);
        getRenderView().setAspectRatio(aspectRatio);
        return true;
    }

    @Override
    public int getAspectRatio() {
        return getCurrentAspectRatio();
    }

    /**
     * 设置播放器缓存时显示的view
     */
    @Override
    public void setPlayerBufferingIndicator(@NonNull View view) {
        playerBufferingView = view;
    }

    @Override
    public void setMediaBufferingIndicator(@NonNull View view) {
        setPlayerBufferingIndicator(view);
    }

    /**
     * ----------------------------------------------------------------------------------------------------------------------------
     *                                                       辅助视频(片头/广告)
     * ----------------------------------------------------------------------------------------------------------------------------
     **/

    /**
     * 设置辅助视频(片头/广告)播放控制器
     *
     * @param auxiliaryVideoView
     */
    @Override
    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView auxiliaryVideoView) {
        // Copies the current ad, teaser and preload settings and every ad and teaser listener onto
        // the auxiliary view, and wires its callbacks back into this view.
        this.mAuxiliaryVideoView = auxiliaryVideoView;
        if (this.mAuxiliaryVideoView != null) {
            this.mAuxiliaryVideoView.setOpenAd(isOpenAd);
            this.mAuxiliaryVideoView.setOpenTeaser(isOpenTeaser);
            this.mAuxiliaryVideoView.setOpenRemind(isOpenPreload, preloadSecond);
            this.mAuxiliaryVideoView.setOnAdvertisementOutListener(getOnAdvertisementOutListener());
            this.mAuxiliaryVideoView.setOnAdvertisementOutListener(getOnAdvertisementOutListener2());
            this.mAuxiliaryVideoView.setOnAdvertisementCountDownListener(getOnAdvertisementCountDownListener());
            this.mAuxiliaryVideoView.setOnAdvertisementEventListener(getOnAdvertisementEventListener());
            this.mAuxiliaryVideoView.setOnAdvertisementEventListener(getOnAdvertisementEventListener2());
            this.mAuxiliaryVideoView.setOnTeaserOutListener(getOnTeaserOutListener());
            this.mAuxiliaryVideoView.setOnTeaserCountDownListener(getOnTeaserCountDownListener());
            // The remind callback queues a main-video load with auto-play off while the auxiliary
            // video is still playing.
            this.mAuxiliaryVideoView.setOnRemindCallback(new IPolyvOnRemindCallbackListener() {
                @Override
                public void callback() {
                    executorServiceExecute(new Runnable() {
                        @Override
                        public void run() {
                            playNetVideo(false);
                        }
                    });
                }
            });
            this.mAuxiliaryVideoView.setOnAuxiliaryPlayEndListener(new IPolyvOnAuxiliaryPlayEndListener() {
                @Override
                public void onBeforeEnd(boolean isAd) {
                    setPPTLiveViewVisibility(View.VISIBLE);
                    // After an advertisement the main video may already be loading: if playable it
                    // starts now, else a one-shot hook on the prepared listener starts it on
                    // prepare unless the activity stopped meanwhile. After a teaser the main video
                    // is loaded from scratch.
                    if (isAd) {
                        if (isAutoPlay) {
                            if (isInPlaybackState()) {
                                callOnPreloadPlayListener();
                                start();
                            } else {
                                if (mPreparedListener == null)
                                    return;
                                mPreparedListener.setOnPreloadDelayPlayListener(new PolyvPreloadDelayPlayListener() {
                                    @Override
                                    public void onPlay() {
                                        if (!isLoadingStop) {
                                            callOnPreloadPlayListener();
                                            start();
                                        }

                                        if (mPreparedListener == null)
                                            return;
                                        mPreparedListener.setOnPreloadDelayPlayListener(null);
                                    }
                                });
                            }
                        } else {
                            callOnPreloadPlayListener();
                        }
                    } else {
                        executorServiceExecute(new Runnable() {
                            @Override
                            public void run() {
                                playNetVideo(isAutoPlay);
                            }
                        });
                    }
                }

                @Override
                public void onAfterEnd() {
                }
            });
        }
    }

    @Override
    public PolyvAuxiliaryVideoView getAuxiliaryVideoView() {
        return mAuxiliaryVideoView;
    }

    /**
     * 设置视频控制器（需要的话自定义实现）
     */
    @Override
    public void setMediaController(PolyvBaseMediaController controller) {
        this.mMediaController = controller;
        // Kept here as well as in the parent because this class shows, hides, releases and
        // destroys it.
        super.setMediaController(controller);
    }

    @Override
    public PolyvBaseMediaController getMediaController() {
        return this.mMediaController;
    }

    @Override
    public void setOpenTeaser(boolean openTeaser) {
        this.isOpenTeaser = openTeaser;
        if (mAuxiliaryVideoView != null) {
            this.mAuxiliaryVideoView.setOpenTeaser(openTeaser);
        }
    }

    @Override
    public boolean setCustomTeaser(String path, int second) {
        if (mAuxiliaryVideoView != null) {
            return mAuxiliaryVideoView.setCustomTeaser(path, second);
        }
        return false;
    }


    @Override
    public void setOpenAd(boolean openAd) {
        this.isOpenAd = openAd;
        if (mAuxiliaryVideoView != null) {
            this.mAuxiliaryVideoView.setOpenAd(openAd);
        }
    }

    @Override
    public void setOpenQuestion(boolean open) {
        if (polyvQuestion != null) {
            polyvQuestion.setOpenQuestion(open);
        }
    }

    @Override
    public void setOpenSRT(boolean open) {
        if (polyvSRT != null) {
            polyvSRT.setOpenSRT(open);
        }
    }

    @Override
    public void setAutoContinue(boolean autoContinue) {
        this.isAutoContinue = autoContinue;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.isAutoPlay = autoPlay;
    }

    @Override
    public boolean isOpenPreload() {
        return isOpenPreload;
    }

    @Override
    public void setOpenPreload(boolean open) {
        // The preload time defaults to 1 second.
        setOpenPreload(open, 1);
    }

    @Override
    public void setOpenPreload(boolean open, int preloadSecond) {
        this.isOpenPreload = open;
        this.preloadSecond = preloadSecond;
        if (mAuxiliaryVideoView != null) {
            this.mAuxiliaryVideoView.setOpenRemind(open, preloadSecond);
        }
    }

    /**
     * 设置提问过期时间
     */
    @Override
    public void setQuestionOverdueTime(int first, int second, int third) {
        if (polyvQuestion != null) {
            polyvQuestion.setQuestionOverdueTime(first, second, third);
        }
    }

    /**
     * 设置答题过期时间
     */
    @Override
    public void setQuestionAnswerOverdueTime(int first, int second, int third) {
        if (polyvQuestion != null) {
            polyvQuestion.setQuestionAnswerOverdueTime(first, second, third);
        }
    }

    /**
     * 设置缓冲进度监听器
     */
    @Override
    @Deprecated
    public void setOnBufferingUpdateListener(IPolyvOnBufferingUpdateListener l) {
        super.setOnBufferingUpdateListener(l);
    }


    @Override
    @Deprecated
    public void setOnVideoPlayErrorLisener(IPolyvOnVideoPlayErrorListener l) {
        super.setOnVideoPlayErrorLisener(l);
    }

    @Deprecated
    @Override
    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener l) {
        // The question helper receives the same error listener, so its failures reach the caller
        // too.
        super.setOnVideoPlayErrorListener(l);
        if (polyvQuestion != null) {
            polyvQuestion.setOnVideoPlayErrorListener(l);
        }
    }

    /**
     * 设置视频播放错误监听器（同时设置给提问）
     */
    @Override
    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        super.setOnVideoPlayErrorListener(l);
        if (polyvQuestion != null) {
            polyvQuestion.setOnVideoPlayErrorListener(l);
        }
    }

    /**
     * 设置播放完成监听器
     */
    @Override
    @Deprecated
    public void setOnCompletionListener(IPolyvOnCompletionListener l) {
        super.setOnCompletionListener(l);
    }

    /**
     * 设置资源准备完成监听器
     */
    @Override
    @Deprecated
    public void setOnPreparedListener(IPolyvOnPreparedListener l) {
        super.setOnPreparedListener(l);
    }

    /**
     * 设置播放出错监听器
     */
    @Override
    @Deprecated
    public void setOnErrorListener(IPolyvOnErrorListener l) {
        super.setOnErrorListener(l);
    }


    @Override
    @Deprecated
    public void setOnErrorListener(IPolyvOnErrorListener2 l) {
        super.setOnErrorListener(l);
    }

    /**
     * 设置播放过程中消息传递监听器
     */
    @Override
    @Deprecated
    public void setOnInfoListener(IPolyvOnInfoListener l) {
        super.setOnInfoListener(l);
    }

    /**
     * 设置拖动完成监听器
     */
    @Override
    @Deprecated
    public void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener l) {
        super.setOnSeekCompleteListener(l);
    }

    /**
     * 设置视频播放大小改变监听器
     */
    @Override
    @Deprecated
    public void setOnVideoSizeChangedListener(IPolyvOnVideoSizeChangedListener l) {
        super.setOnVideoSizeChangedListener(l);
    }


    @Override
    public void setOnVideoSRTListener(IPolyvOnVideoSRTListener l) {
        if (polyvSRT != null) {
            polyvSRT.setOnVideoSRTListener(l);
        }
    }

    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    @Override
    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener listener) {
        // Each ad or teaser listener is stored in the parent and pushed to an attached auxiliary
        // view; setAuxiliaryVideoView pushes them when the view is attached later.
        super.setOnAdvertisementOutListener(listener);
        //同步设置到辅助播放器
        if(mAuxiliaryVideoView != null){
            mAuxiliaryVideoView.setOnAdvertisementOutListener(listener);
        }
    }

    @Override
    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 listener) {
        super.setOnAdvertisementOutListener(listener);
        //同步设置到辅助播放器
        if(mAuxiliaryVideoView != null){
            mAuxiliaryVideoView.setOnAdvertisementOutListener(listener);
        }
    }

    @Override
    public void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener listener) {
        super.setOnAdvertisementCountDownListener(listener);
        //同步设置到辅助播放器
        if(mAuxiliaryVideoView != null){
            mAuxiliaryVideoView.setOnAdvertisementCountDownListener(listener);
        }
    }

    @Deprecated
    @Override
    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener listener) {
        super.setOnAdvertisementEventListener(listener);
        //同步设置到辅助播放器
        if(mAuxiliaryVideoView != null){
            mAuxiliaryVideoView.setOnAdvertisementEventListener(listener);
        }
    }

    @Override
    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 listener) {
        super.setOnAdvertisementEventListener(listener);
        //同步设置到辅助播放器
        if(mAuxiliaryVideoView != null){
            mAuxiliaryVideoView.setOnAdvertisementEventListener(listener);
        }
    }

    @Override
    public void setOnTeaserOutListener(IPolyvOnTeaserOutListener listener) {
        super.setOnTeaserOutListener(listener);
        //同步设置到辅助播放器
        if(mAuxiliaryVideoView != null){
            mAuxiliaryVideoView.setOnTeaserOutListener(listener);
        }
    }

    @Override
    public void setOnTeaserCountDownListener(IPolyvOnTeaserCountDownListener listener) {
        super.setOnTeaserCountDownListener(listener);
        //同步设置到辅助播放器
        if(mAuxiliaryVideoView != null){
            mAuxiliaryVideoView.setOnTeaserCountDownListener(listener);
        }
    }

    /**
     * 别乱调用
     */
    @Deprecated
    @Override
    public void setMediaController(com.easefun.polyvsdk.ijk.widget.media.IMediaController c) {
        //VideoView只作为纯视频提供者
    }

    @Deprecated
    @Override
    public void playNext() {
        //VideoView暂无下一集
    }

    @Deprecated
    @Override
    public void setUserAgent(String userAgent) {
        //播放器不处理userAgent的设置
    }

    /**
     * Outside callers always get null; this class reaches the player through
     * super.getMediaPlayer().
     */
    @Deprecated
    @Override
    public IMediaPlayer getMediaPlayer() {
        //player已不对外暴露
        return null;
    }

    /**
     * For 1.5× sources the reported speed is the player speed times 1.5, with 0 read as 1: player
     * 1.0 reports 1.5, player 2.0 reports 3.0.
     */
    @Override
    public float getSpeed() {
        //1.5倍速的源需要在播放器倍速上再乘1.5
        if(hlsSpeedType != null && hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X){
            float speed = super.getSpeed();
            if(speed == 0){
                speed = 1f;
            }
            return speed * 1.5f;
        }
        return super.getSpeed();
    }


    /**
     * Detaches player listeners at once so no callbacks arrive during teardown, destroys the PPT
     * view, queues the full release, then marks the view destroyed; the flag comes last because
     * executorServiceExecute refuses work once it is set.
     */
    @Override
    public void destroy() {
        if(isDestroy){
            return;
        }

        //先置空监听
        super.setOnCompletionListener((IMediaPlayer.OnCompletionListener) null);
        super.setOnPreparedListener((IMediaPlayer.OnPreparedListener) null);
        super.setOnErrorListener((IMediaPlayer.OnErrorListener) null);
        super.setOnInfoListener((IMediaPlayer.OnInfoListener) null);

        //把player上的监听设置为null
        if(super.getMediaPlayer() != null){
            super.getMediaPlayer().setOnSeekCompleteListener(null);
            super.getMediaPlayer().setOnVideoSizeChangedListener(null);
            super.getMediaPlayer().setOnBufferingUpdateListener(null);
        }

        PPTViewDestroy();

        //耗时操作放子线程里处理
        executorServiceExecute(new Runnable() {
            @Override
            public void run() {
                // Order matters: the player is released while the handler and helpers still exist,
                // then listeners, polling, executor, handler and helper views are torn down.
                releaseInterior();
                destroyHandler();

                clearListener();//清除全部外部监听事件
                playPolling.release();
                if (executorService != null) {
                    // shutdown lets this running job finish but makes executorServiceExecute
                    // ignore any later work.
                    executorService.shutdown();
                }
                if(handler != null){
                    handler.removeCallbacksAndMessages(null);
                    // From here on, the timeout and visibility helpers see a null handler and do
                    // nothing.
                    handler = null;
                }
                if(mAuxiliaryVideoView != null){
                    mAuxiliaryVideoView.destroy();
                    mAuxiliaryVideoView = null;
                }
                if(mMediaController != null){
                    mMediaController.destroy();
                    mMediaController = null;
                }
                //释放字幕
                if(polyvSRT != null){
                    polyvSRT.release();
                }
                if(polyvQuestion != null){
                    polyvQuestion.destroy();
                }
                if(pptJsonFuture != null && !pptJsonFuture.isCancelled() && !pptJsonFuture.isDone()){
                    pptJsonFuture.cancel(true);
                }
                playerBufferingView = null;
                resetProperty();
                IjkMediaPlayer.native_profileEnd();
            }
        });

        isDestroy = true;
    }

    /**==========================*/
    /**============字幕API============*/
    /**==========================*/

    @Override
    public boolean changeSRT(@NonNull String key) {
        //这里需要先判断srt管理器是否为空
        return polyvSRT != null && polyvSRT.changeSRT(key);
    }

    @Nullable
    @Override
    public String getCurrSRTKey() {
        // Empty key when there is no subtitle helper.
        if(polyvSRT == null){
            return "";
        }
        return polyvSRT.getCurrSRTKey();
    }

    /**==========================*/
    /**========视频问答API===========*/
    /**==========================*/
    @Deprecated
    @Override
    public void setOnQuestionOutListener(IPolyvOnQuestionOutListener listener) {
        // Question calls forward to the question helper built in the constructor.
        if(polyvQuestion != null){
            polyvQuestion.setOnQuestionOutListener(listener);
        }
    }

    @Override
    public void setOnQuestionOutListener(IPolyvOnQuestionOutListener2 listener) {
        if(polyvQuestion != null){
            polyvQuestion.setOnQuestionOutListener(listener);
        }
    }

    @Deprecated
    @Override
    public void setOnQuestionAnswerTipsListener(IPolyvOnQuestionAnswerTipsListener listener) {
        if(polyvQuestion != null){
            polyvQuestion.setOnQuestionAnswerTipsListener(listener);
        }
    }

    @Override
    public void setOnQuestionListener(IPolyvOnQuestionListener listener) {
        if(polyvQuestion != null){
            polyvQuestion.setOnQuestionListener(listener);
        }
    }

    @Deprecated
    @Override
    public void answerQuestion(boolean isRight, String answerJson) {
        if(polyvQuestion != null){
            polyvQuestion.answerQuestion(isRight, answerJson);
        }
    }

    @Deprecated
    @Override
    public void answerQuestion() {
        if(polyvQuestion != null){
            polyvQuestion.answerQuestion();
        }
    }

    @Deprecated
    @Override
    public void answerQuestion(@NonNull List<Integer> userAnswers) {
        if(polyvQuestion != null){
            polyvQuestion.answerQuestion(userAnswers);
        }
    }

    @Override
    public void answerQuestion2(@NonNull List<Integer> userAnswers) {
        if(polyvQuestion != null){
            polyvQuestion.answerQuestion2(userAnswers);
        }
    }

    @Deprecated
    @Override
    public void answerQuestionFault() {
        if(polyvQuestion != null){
            polyvQuestion.answerQuestionFault();
        }
    }

    @Deprecated
    @Override
    public void skipQuestion() {
        if(polyvQuestion != null){
            polyvQuestion.skipQuestion();
        }
    }

    @Override
    public void skipQuestion2() {
        if(polyvQuestion != null){
            polyvQuestion.skipQuestion2();
        }
    }

    @Override
    public void doneQuestion(@PolyvQuestionDoneAction.DoneAction int action) {
        if(polyvQuestion != null){
            polyvQuestion.doneQuestion(action);
        }
    }

    @Override
    public void insertQuestion(@NonNull PolyvQuestionVO polyvQuestionVO) {
        if(polyvQuestion != null){
            polyvQuestion.insertQuestion(polyvQuestionVO);
        }
    }

    @Override
    public void changeQuestion(int action, @Nullable ArrayList<PolyvQuestionVO> questionList) {
        if(polyvQuestion != null){
            polyvQuestion.changeQuestion(action, questionList);
        }
    }

    /**==================================*/
    /**===========旧版播放器监听====================*/
    /**==================================*/

    @Deprecated
    @Override
    public void setOnCompletionListener(final IMediaPlayer.OnCompletionListener listener) {
        // Wraps the plain player listener in the SDK listener type; a null listener is accepted
        // and ignored.
        super.setOnCompletionListener(new IPolyvOnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer player) {
                if(listener != null){
                    listener.onCompletion(player);
                }
            }
        });
    }

    @Deprecated
    @Override
    public void setOnErrorListener(final IMediaPlayer.OnErrorListener listener) {
        super.setOnErrorListener(new IPolyvOnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer player, int what, int extra) {
                if(listener != null){
                    return listener.onError(player, what, extra);
                }
                // Without a listener, errors count as handled.
                return true;
            }
        });
    }

    @Deprecated
    @Override
    public void setOnInfoListener(final IMediaPlayer.OnInfoListener listener) {
        super.setOnInfoListener(new IPolyvOnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer player, int what, int extra) {
                if(listener != null){
                    return listener.onInfo(player, what, extra);
                }
                return true;
            }
        });
    }

    @Deprecated
    @Override
    public void setOnPreparedListener(final IMediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(new IPolyvOnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer player) {
                if(listener != null){
                    listener.onPrepared(player);
                }
            }
        });
    }

    @Deprecated
    @Override
    public void setOnBufferingUpdateListener(final IMediaPlayer.OnBufferingUpdateListener listener) {
        super.setOnBufferingUpdateListener(new IPolyvOnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer player, int percent) {
                if(listener != null){
                    listener.onBufferingUpdate(player, percent);
                }
            }
        });
    }

    /**
     * Commits the play's identity and metadata in one place, then prepares CDN switching: the
     * default CDN is the host of the second index URL and the TS CDN iterator starts over.
     */
    private void setVideoParam(@NonNull String playId, @NonNull String videoId, @NonNull PolyvBitRate bitrate, @NonNull Video.HlsSpeedType hlsSpeedType, @NonNull PlayType playType, PolyvVideoVO video) {
        this.playId = playId;
        this.videoId = videoId;
        this.bitRate = bitrate;
        this.hlsSpeedType = hlsSpeedType;
        this.playType = playType;
        this.video = video;
        //以m3u8地址的host作为默认cdn
        if (this.video != null) {
            // changeCdnTypePlay skips CDN entries that start with this host.
            defaultCdn = PolyvDnsUtil.getUrlHost(this.video.getHlsIndex2());
            //初始化cdn类型
            if (this.video.getTsCdns() != null) {
                // The CDN iterator and cdnNext are set when the video lists TS CDNs, and
                // cdnNext restarts at 0 each time; otherwise the iterator is cleared.
                cdnTypesIterator = this.video.getTsCdns().listIterator();
                cdnNext = 0;
            } else {
                cdnTypesIterator = null;
            }
        }

        // The log label now carries the play ID too.
        PolyvSDKClient.getInstance().setPolyvLogVideoLable(new PolyvLogVideoLable(videoId, playId));
    }

    /**
     * Puts play state back to IDLE defaults, route 1 with no route or CDN switch, so each play
     * starts fault tolerance fresh; the CDN iterator, cdnType and lastVid are left as they are.
     */
    private void resetProperty() {
        playId = "";
        videoId = "";
        bitRate = PolyvBitRate.ziDong;
        hlsSpeedType = Video.HlsSpeedType.SPEED_1X;
        playType = PlayType.IDLE;
        video = null;
        tokenVO = null;
        mCurrentBufferPercentage = 0;
        mSpeedWhenPrepared = -1f;
        isSendLoading = false;
        isSeeking = false;
        isSendBuffer = false;
        isBuffering = false;
        onErrorVar = null;
        isExceptionCompleted = false;
        currentRoute = 1;
        hasChangeRoute = false;
        hasChangeCdn = false;
        if(polyvSRT != null){
            polyvSRT.setCurrSRTKey(null);
        }
        optionParams = null;
    }

    /**
     * Silently drops work after destroy or shutdown, so callers cannot tell whether a job was
     * queued.
     */
    private void executorServiceExecute(@NonNull Runnable command) {
        //已经destroy过了，则不再执行线程内的内容
        if(isDestroy){
            return;
        }
        if (executorService == null) {
            return;
        }
        if(executorService.isShutdown()){
            return;
        }
        executorService.execute(command);
    }

    /**自动播放的播放器配置项*/
    private LogAttachment getAutoPlayPlayerOption(boolean isAutoPlay) {
        // With auto-play off, a one-shot hook takes the first start info instead of the play/pause
        // listener; either way the start-on-prepared option is '1' or '0'.
        if(mInfoListener != null && !isAutoPlay){
            //开始播放后移除该回调
            mInfoListener.callbackPlayListener(new OnPlayListener() {
                @Override
                public void onPlay() {
                    if (mInfoListener == null) {
                        return;
                    }
                    mInfoListener.callbackPlayListener(null);
                }
            });
        }
        return new LogAttachment(4, "start-on-prepared", isAutoPlay ? "1" : "0");
    }

    /**==================================*/
    /**===========手势的API====================*/
    /**==================================*/
    @Override
    public GestureDetector getGestureDetector() {
        return mGestureDetector;
    }

    @Override
    public boolean getNeedGestureDetector() {
        return mNeedGesture;
    }

    @Override
    public void setNeedGestureDetector(boolean mNeedGesture) {
        // Turns the detector and drag handling in onTouchEvent on or off.
        this.mNeedGesture = mNeedGesture;
    }

    /**==============================*/
    /**===========状态机API==================*/
    /**=============================*/

    /**播放器是否已就绪*/
    @Override
    public boolean isPreparedState() {
        // Prepared only when a player exists and its state equals the prepared code.
        return super.getMediaPlayer() != null && getCurrentState() == getStatePreparedCode();
    }

    @Override
    public boolean isPlayState() {
        return isPlayState(false);
    }

    @Override
    public boolean isPlayState(boolean ignoreBuffering) {
        if(ignoreBuffering){
            return isInPlaybackState() && isPlaying();
        }
        // Unless ignoreBuffering is set, a buffering player does not count as playing.
        return isInPlaybackState() && isPlaying() && !isBuffering;
    }

    @Override
    public boolean isInPlaybackState() {
        return isInPlaybackStateForwarding();
    }

    @Override
    public boolean isPausState() {
        return isPauseState();
    }

    @Override
    public boolean isPauseState() {
        return isInPlaybackState() && getCurrentState() == getStatePauseCode();
    }

    @Override
    public boolean isBufferState() {
        return isInPlaybackState() && isBuffering;
    }

    @Override
    public boolean isCompletedState() {
        return isInPlaybackState() && getCurrentState() == getStatePlaybackCompletedCode();
    }

    @Override
    public boolean isExceptionCompleted() {
        return isExceptionCompleted;
    }

    @Override
    public void onActivityResume() {
        //重置stop标识
        this.isLoadingStop = false;
        // A visible auxiliary video takes precedence; otherwise only a paused main video is
        // restarted.
        if (mAuxiliaryVideoView != null && mAuxiliaryVideoView.getVisibility() == View.VISIBLE) {
            mAuxiliaryVideoView.start();
        } else if (isPauseState()) {
            start();
        }
    }

    @Override
    public boolean onActivityStop() {
        // True when something was paused; when nothing was playing, isLoadingStop holds back the
        // delayed post-advertisement start until resume.
        boolean onStop = false;
        if (mAuxiliaryVideoView != null && mAuxiliaryVideoView.getVisibility() == View.VISIBLE) {
            mAuxiliaryVideoView.pause();
            onStop = true;
        } else if (isPlayState(true)) {
            pause();
            onStop = true;
        } else {
            //停止过的标识
            isLoadingStop = true;
        }
        return onStop;
    }}
