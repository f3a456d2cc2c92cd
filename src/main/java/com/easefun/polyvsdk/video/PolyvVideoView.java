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

/**
 * The view of polyv video.<br>
 * This view can be add in other view.<br>
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {
    // <editor-fold defaultstate="collapsed" desc="变量">

    private static final String TAG = "PolyvVideoView";

    private IRenderView.IRenderCallback mIRenderCallback;

    private int mMinMeasureWidth;

    private int mMinMeasureHeight;

    private int mMeasureCount;

    private boolean isDestroy = false;

    //播放轮巡
    private final PlayPolling playPolling;

    private PolyvPlaybackParam playbackParam;

    private static final int NONE = 0;

    private static final int RIGHT_DOWN = 1;

    private static final int RIGHT_UP = 2;

    private static final int LEFT_DOWN = 3;

    private static final int LEFT_UP = 4;

    private static final int SWIPE_LEFT = 5;

    private static final int SWIPE_RIGHT = 6;

    private static final int BREAK = 7;

    /**
     * PI / 4 is 45 degrees.
     */
    private static final double RADIUS_SLOP = Math.PI / 4;

    //用于切换cdn的？route
    private final static String CHANGE_CDN_TIAL = "?route=";

    //视频id是否已改变
    private boolean isVidChanged = true;

    private String playPath;

    //当前播放路径
    private String currentPlayPath;

    private String lastPlayId = "", lastVid = "";

    private PolyvAuxiliaryVideoView mAuxiliaryVideoView = null;

    private PolyvBaseMediaController mMediaController = null;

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
    private int preloadSecond = 0;

    //观看者名称
    private String viewerName = "";

    //观看者参数
    private String viewerParam = "";

    //观看日志参数
    private String viewLogParam1 = "";
    private String viewLogParam3 = "";
    private String viewLogParam4 = "";
    private String viewLogParam5 = "";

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
    private boolean isPPTPlayback;
    private Future pptJsonFuture;

    private int windowVisibility;

    private long startLoaderTime = 0;
    private boolean isSendLoading = false;
    private boolean isSeeking = false;

    private boolean isSendBuffer = false;
    private long bufferStartTime = 0;

    private float mSpeedWhenPrepared = -1;
    private long mSeekLastTime = 0;
    private PlayErrorInfo onErrorVar = null;
    private boolean isLoadingStop = false;

    private int streamMusicVolume = 0;

    private boolean isExceptionCompleted = false;
    private long exceptionPosition = 0;
    private long exceptionDuration = -1;

    private FutureTask<Boolean> mSetVideoFuture = null;

    private String playId = "", videoId = "";
    private PolyvBitRate bitRate = PolyvBitRate.ziDong;
    private Video.HlsSpeedType hlsSpeedType = Video.HlsSpeedType.SPEED_1X;
    private PlayType playType = PlayType.IDLE;

    private PolyvVideoVO video = null;
    private PolyvTokenVO tokenVO = null;

    private float lastX = 0, lastY = 0;


    private PolyvMarqueeItem marqueeItem;
    private boolean isOpenMarquee;
    private Set<PolyvMarqueeItem> marqueeItems;
    private PolyvMarqueeView marqueeView;

    private String priorityMode = "video"; // video / ppt
    private boolean mayChangeMode = true;
    private String currentMode = "video";
    private int portrait_left = 0, portrait_top = 0;
    private int layoutChange_left = -1, layoutChange_top = -1, tranLayoutWidth = 0, surfaceWidth = 0, surfaceHeight = 0;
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
     * Interval in seconds between video json load timeout callbacks.
     */
    private int loadVideoJsonSendElogTime = 10;

    private ArrayList<LogAttachment> optionParams = null;

    private static final int WHAT_LOADTIMEOUT = 12;
    private static final int WHAT_BUFFERTIMEOUT = 13;
    private static final int WHAT_LOAD_VIDEOJSON_ELOG = 14;
    private static final int WHAT_GET_CURRENTPOSITION = 15;

    private int seekType = 0;
    private int cdnNext;
    private String defaultCdn;
    private String cdnType;
    private Iterator<String> cdnTypesIterator;

    private int currentRoute = 1;
    private boolean hasChangeCdn, hasChangeRoute, interruptFlag = false;

    /**
     * 15 * 1024 * 1024 = 15728640.
     */
    private long maxBuffer = 15 * 1024 * 1024;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化佈局">
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_LOADTIMEOUT) {
                List<String> extra = new ArrayList<String>();
                extra.add("loadTimeout：" + loadTimeoutSecond);
                extra.add("playPath：" + playPath);
                extra.add("loadVideoJsonTime：" + loadVideoJsonTime);
                extra.add("windowVisibility：" + windowVisibility);
                extra.add("isOpenLoadTimeout：" + isOpenLoadTimeout);
                // The same code 30025 goes to the stats and to the error callback.
                PolyvStatisticsVideoPlay stats = new PolyvStatisticsVideoPlay(playId, videoId, bitRate.getNum(), "loadTimeout", String.valueOf(30025));
                // 如果开启了加载超时，触发加载超时事件并释放视频
                if (isOpenLoadTimeout) {
                    Log.e(TAG, "load timeout");
                    // The player is released before the error callback, so a listener that
                    // restarts playback does not compete with the timed-out load.
                    release();
                    setPlayerBufferingViewVisibility(GONE);
                    callOnVideoPlayErrorListener(30025, stats, null, extra, optionParams);
                } else {
                    // 没开启加载超时，只发送elog
                    PolyvLogFile.extractLogcatAndLauncher(stats, null, extra, optionParams);
                }
            } else if (msg.what == WHAT_BUFFERTIMEOUT) {
                // This counter has no upper bound while buffering lasts, because the countdown
                // below re-arms itself. It is reset only when buffering starts.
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
                    PolyvLogFile.extractLogcatAndLauncher(stats, null, extra, optionParams);
                }
                // The buffer timeout repeats every bufferTimeoutSecond until buffering end stops
                // it. The listener therefore sees times = 1, 2, 3 and so on.
                startTimeoutCountdown(WHAT_BUFFERTIMEOUT, bufferTimeoutSecond);
            } else if (msg.what == WHAT_LOAD_VIDEOJSON_ELOG) {
                // 加载视频json每超过loadVideoJsonSendElogTime秒回调一次超时
                loadVideoJsonTime += loadVideoJsonSendElogTime;
                // The (long) cast applies before the multiplication. Both values go out in
                // milliseconds, for example 20 s elapsed becomes 20000 and the 10 s step becomes
                // 10000.
                callOnGetVideoJsonTimeout((long) loadVideoJsonTime * 1000, loadVideoJsonSendElogTime * 1000);
                // 第一次超时发送elog
                if (loadVideoJsonTime == loadVideoJsonSendElogTime) {
                    List<String> extra = new ArrayList<String>();
                    extra.add("loadVideoJsonTime：" + loadVideoJsonTime);
                    extra.add("windowVisibility：" + windowVisibility);
                    PolyvStatisticsVideoPlay stats = new PolyvStatisticsVideoPlay(playId, videoId, bitRate.getNum(), "loadVideoJsonTooLong");
                    PolyvLogFile.launcher(stats, null, extra);
                }
                startTimeoutCountdown(WHAT_LOAD_VIDEOJSON_ELOG, loadVideoJsonSendElogTime);
            } else if (msg.what == WHAT_GET_CURRENTPOSITION) {
                callOnGetCurrentPosition(videoId, getCurrentPosition());
                // Polling continues only while a position listener is set. Clearing the listener
                // stops the loop after one more callback.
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
        @Override
        public void onCompletion(IMediaPlayer mp) {
            removeAllTimeoutCountdown();

            // 如果是临时流地址，重新开始播放
            if (mp != null && PolyvLiveVideoUtil.isTemporaryUrl(mp.getDataSource())) {
                start();
                return;
            }
            // 如果开启断点续播功能，完成播放后删除进度，下次可以从头播放
            if (mp != null && !TextUtils.isEmpty(mp.getDataSource()) && isAutoContinue) {
                // Saved progress is keyed by the data source path. Deleting it makes the next play
                // of this URL start from the beginning.
                PolyvSDKClient.getInstance().getPathProgressService().deletePathProgress(mp.getDataSource());
            }
            callOnCompletionListener(mp);
        }
    };



    //准备播放完成后播放
    private final IMediaPlayer.OnPreparedListener urlPlayPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // These listeners are attached only once the player is prepared. Seek, size and
            // buffering events before preparation are not forwarded.
            PolyvVideoView.super.getMediaPlayer().setOnSeekCompleteListener(urlPlaySeekCompleteListener);
            PolyvVideoView.super.getMediaPlayer().setOnVideoSizeChangedListener(urlPlayVideoSizeChangedListener);
            PolyvVideoView.super.getMediaPlayer().setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                    mCurrentBufferPercentage = percent;
                    callOnBufferingUpdateListener(mp, percent);
                }
            });
            // The path is taken from the prepared player, so it reflects the source actually
            // opened.
            currentPlayPath = PolyvVideoView.super.getMediaPlayer().getDataSource();
            stopTimeoutCountdown(WHAT_LOADTIMEOUT);
            // 启动播放轮巡
            playPolling.startLivePolling(mp == null ? "" : mp.getDataSource(), playbackParam, PolyvVideoView.this, getViewLogParam1(), getViewLogParam2(), getViewLogParam4(), getViewLogParam5());
            setPlayerBufferingViewVisibility(View.GONE);
            callOnPreparedListener(mp);
        }
    };

    private final IMediaPlayer.OnErrorListener urlPlayErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // All countdowns are cleared first so that no load or buffer timeout fires after an
            // error has been reported.
            removeAllTimeoutCountdown();
            setPlayerBufferingViewVisibility(GONE);
            if (mp != null) {
                String dataSource = mp.getDataSource();
                long currentPosition = mp.getCurrentPosition();
                // Progress is saved before listeners are notified, so a retry from the callback
                // can resume at the failed position. The position is narrowed to int.
                savePathProgress(dataSource, (int)currentPosition);
            }
            List<String> extra2 = new ArrayList<String>();
            extra2.add(mp == null ? "" : mp.getDataSource());
            extra2.add("what:" + what + "extra:" + extra);
            // The error is always reported with the ziDong bit rate number, whatever bitRate
            // holds.
            callOnErrorListener(mp, what, extra, playId, videoId, PolyvBitRate.ziDong.getNum(), null, extra2, optionParams);
            // Returning true reports the error as handled by this listener.
            return true;
        }
    };

    private final IMediaPlayer.OnInfoListener urlPlayInfoListener = new IMediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            callOnInfoListener(mp, what, extra);
            if (PolyvVideoView.super.getMediaPlayer() != null) {
                if (what == 10004) {
                    callOnPlayPauseListenerPlay();
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    // Each new buffering phase restarts the count, so the first timeout of every
                    // phase is logged.
                    bufferTimeoutTimes = 0;
                    // 开始缓冲超时计时
                    startTimeoutCountdown(WHAT_BUFFERTIMEOUT, bufferTimeoutSecond);
                    // 缓冲中暂停PPT播放
                    setPlayerBufferingViewVisibility(VISIBLE);
                    // The PPT is paused while video buffers and resumed at buffering end, which
                    // keeps the two in step.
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
                    // Only for video types 2 and 3, or type 4 playing an m3u8 URL. A completion
                    // that stops more than max(duration / 10, 2000) ms before the end is handled
                    // as a playback error instead. For example, a 60000 ms video has a margin of
                    // 6000 ms, so ending at 50000 ms is an error while ending at 55000 ms
                    // completes. A 10000 ms video uses the 2000 ms floor. A position of 0 never
                    // counts as an error.
                    if (position > 0 && duration > position && duration - position > Math.max((int) (duration / 10), 2000)) {
                        playError(mp, 0, 0, video, playId, videoId, true);
                        return;
                    }
                }
            }
            // A normal completion clears any earlier abnormal-completion flag.
            isExceptionCompleted = false;
            callOnCompletionListener(mp);
            // With auto-continue on, the saved progress for this video id is dropped, so the next
            // play starts from the beginning.
            if (!TextUtils.isEmpty(videoId) && isAutoContinue) {
                PolyvSDKClient.getInstance().getVideoProgressService().deleteVideoProgress(videoId);
            }
            // The closing ad is played only for online playback with an auxiliary view, ads
            // enabled and a last advert present. The PPT view is hidden first.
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

}
