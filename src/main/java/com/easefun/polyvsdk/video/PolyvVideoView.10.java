/*
 * Main video view that sits on top of the listener-event base class, holding per-playback state
 * (ids, bitrate, HLS speed type, CDN route, buffering and error flags) next to an auxiliary
 * player, a media controller and helper objects for subtitles, questions, polling and PPT loading.
 * Ad and teaser listener setters are stored in the superclass and mirrored onto the auxiliary
 * player when one exists, while subtitle and question calls are handed to their helpers behind
 * null checks. Legacy IMediaPlayer listeners are wrapped into the SDK's own listener types. State
 * queries combine the superclass state codes with the local buffering flag. destroy() detaches
 * callbacks on the calling thread, then runs the heavier release on the executor, which is shut
 * down from inside that same task.
 */
package com.easefun.polyvsdk.video;

import android.view.GestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.question.PolyvQuestion;
import com.easefun.polyvsdk.question.PolyvQuestionDoneAction;
import com.easefun.polyvsdk.srt.PolyvSRTHandler;
import com.easefun.polyvsdk.util.PolyvDnsUtil;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnBufferingUpdateListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.internal.OnPlayListener;
import com.easefun.polyvsdk.vo.PolyvLogVideoLable;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.easefun.polyvsdk.vo.PolyvTokenVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Several inherited legacy entry points are overridden as no-ops or to return null, so callers
 * only reach the player through the SDK methods of this view.
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {
    /**辅助播放器（广告、片头等）*/
    private PolyvAuxiliaryVideoView mAuxiliaryVideoView = null;
    /**控制器*/
    private PolyvBaseMediaController mMediaController = null;
    /** 缓冲时显示的视图 */
    private View playerBufferingView = null;
    /** 当前缓冲百分比*/
    private int mCurrentBufferPercentage = 0;
    /** 是否正在缓冲*/
    private boolean isBuffering = false;
    /** 是否正在播放加载视频事件发送*/
    private boolean isSendLoading = false;
    /** 是否拖动*/
    private boolean isSeeking = false;
    /** 是否正在播放缓冲百分比事件发送*/
    private boolean isSendBuffer = false;
    /** 用来记录|保存 播放器就绪时的倍速*/
    private float mSpeedWhenPrepared = -1f;
    /** 保存的错误信息*/
    private PlayErrorRecord onErrorVar = null;
    /** 是否在未播放时被停止*/
    private boolean isLoadingStop = false;
    /** 播放出错导致的播放结束*/
    private boolean isExceptionCompleted = false;
    /** 播放id*/
    private String playId = "";
    /** 视频id*/
    private String videoId = "";
    /** 播放码率*/
    private PolyvBitRate bitRate = PolyvBitRate.ziDong;
    /** 播放倍速*/
    private Video.HlsSpeedType hlsSpeedType = Video.HlsSpeedType.SPEED_1X;
    /** 播放类型*/
    private PlayType playType = PlayType.IDLE;
    /** 视频对象*/
    private PolyvVideoVO video = null;
    /** token对象*/
    private PolyvTokenVO tokenVO = null;
    /** 播放器的配置项*/
    private ArrayList<LogAttachment> optionParams = null;
    /** 当前正在播放的线路，从1开始*/
    private int currentRoute = 1;
    /** 当前正在播放的cdn*/
    private int cdnNext;
    /** 默认CDN host*/
    private String defaultCdn;
    /** CDN 类型*/
    private Iterator<String> cdnTypesIterator;
    /** 是否切换过线路*/
    private boolean hasChangeRoute;
    /** 是否切换过cdn*/
    private boolean hasChangeCdn;
    /** 是否执行过destroy()*/
    private boolean isDestroy = false;
    /** ===== 手势操作 ===*/
    /** 用户是否需要手势功能，默认false*/
    private boolean mNeedGesture = false;
    /** player手势检测*/
    private GestureDetector mGestureDetector = null;
    /**
     * Final, like the subtitle handler, question helper and executor, so destroy() releases these
     * in place instead of nulling them as it does the auxiliary view and the controller.
     */
    private final PlayPolling playPolling;//处理轮询
    /** 字幕功能*/
    private final PolyvSRTHandler polyvSRT;//处理srt相关
    /** 问答功能*/
    private final PolyvQuestion polyvQuestion;//处理问答相关
    /** ppt 相关 */
    private Future pptJsonFuture;
    /** 子线程，用于执行耗时操作*/
    private final ExecutorService executorService;

    /**
     * The superclass keeps the listener; the auxiliary player gets the same one only if it already
     * exists at call time, otherwise only the superclass copy is set.
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    @Override
    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener listener) {
        super.setOnAdvertisementOutListener(listener);
        //同步设置到辅助播放器
        if(mAuxiliaryVideoView != null){
            mAuxiliaryVideoView.setOnAdvertisementOutListener(listener);
        }
    }

    /**
     * Same mirroring as the deprecated overload, for the newer listener type.
     */
    @Override
    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 listener) {
        super.setOnAdvertisementOutListener(listener);
        //同步设置到辅助播放器
        if(mAuxiliaryVideoView != null){
            mAuxiliaryVideoView.setOnAdvertisementOutListener(listener);
        }
    }

    /**
     * Countdown ticks may come from the auxiliary player, so it receives the listener as well when
     * present.
     */
    @Override
    public void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener listener) {
        super.setOnAdvertisementCountDownListener(listener);
        //同步设置到辅助播放器
        if(mAuxiliaryVideoView != null){
            mAuxiliaryVideoView.setOnAdvertisementCountDownListener(listener);
        }
    }

    /**
     * Deprecated event listener, forwarded the same way; a null auxiliary view means only the
     * superclass slot changes.
     */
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

    /**
     * Teaser listeners follow the same rule: set on the superclass, and copied to the auxiliary
     * player only when it is non-null.
     */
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

    /**
     * Intentionally empty; the view has no playlist to advance.
     */
    @Deprecated
    @Override
    public void playNext() {
        //VideoView暂无下一集
    }

    /**
     * The argument is ignored, so any user agent passed here has no effect on requests.
     */
    @Deprecated
    @Override
    public void setUserAgent(String userAgent) {
        //播放器不处理userAgent的设置
    }

    /**
     * Always returns null to callers; inside this class the player is reached through
     * super.getMediaPlayer() instead.
     */
    @Deprecated
    @Override
    public IMediaPlayer getMediaPlayer() {
        //player已不对外暴露
        return null;
    }

    /**
     * For a 1.5x HLS source the reported speed is the player speed times 1.5, e.g. player speed
     * 2.0 gives 3.0, and a player speed of 1.0 gives 1.5.
     */
    @Override
    public float getSpeed() {
        //1.5倍速的源需要在播放器倍速上再乘1.5
        if(hlsSpeedType != null && hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X){
            float speed = super.getSpeed();
            // A zero player speed is treated as 1 so the result becomes 1.5 rather than 0.
            if(speed == 0){
                speed = 1f;
            }
            return speed * 1.5f;
        }
        return super.getSpeed();
    }


    /**
     * Guarded by isDestroy so repeated calls return immediately; listeners are cleared
     * synchronously, the rest of the teardown is queued on the executor.
     */
    @Override
    public void destroy() {
        if(isDestroy){
            return;
        }

        //先置空监听
        super.setOnCompletionListener((IMediaPlayer.OnCompletionListener) null);
        // These calls go to the superclass overloads directly, so the wrapping overrides further
        // down are bypassed and the slots truly become null instead of holding a do-nothing
        // wrapper.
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
                releaseInterior();
                destroyHandler();

                clearListener();//清除全部外部监听事件
                playPolling.release();
                // Shutting the executor down from within its own task lets this task finish but
                // makes later executorServiceExecute calls return early through the isShutdown
                // check.
                if (executorService != null) {
                    executorService.shutdown();
                }
                // Clearing all pending callbacks before nulling the handler stops queued messages
                // from running against released state.
                if(handler != null){
                    handler.removeCallbacksAndMessages(null);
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
                // The PPT loading task is cancelled with interruption only while it is still
                // pending; finished or already cancelled futures are left alone.
                if(pptJsonFuture != null && !pptJsonFuture.isCancelled() && !pptJsonFuture.isDone()){
                    pptJsonFuture.cancel(true);
                }
                playerBufferingView = null;
                // Restores the playback fields to their defaults so no ids, token or error record
                // outlive the destroyed view.
                resetProperty();
                IjkMediaPlayer.native_profileEnd();
            }
        });

        // Set on the calling thread right after queuing, so a second destroy() call returns at the
        // guard even while the background teardown is still running.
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

    /**
     * Returns an empty string when there is no subtitle handler; otherwise whatever key the
     * handler holds, which resetProperty sets to null.
     */
    @Nullable
    @Override
    public String getCurrSRTKey() {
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
        // Every question method below follows this pattern: the call goes to the question helper,
        // and is silently ignored when the helper is null.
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

    /**
     * Newer answer entry point taking the indexes of the chosen options; the list is passed
     * through unchanged.
     */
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

    /**
     * The replacement list may be null; interpreting the action and the list is left to the
     * question helper.
     */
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
        // A wrapper is installed even when the legacy listener is null, so the superclass slot is
        // never empty after this call; the wrapper simply does nothing in that case.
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
        // With no legacy listener the wrapper returns true, otherwise it returns whatever the
        // legacy listener decides.
        super.setOnErrorListener(new IPolyvOnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer player, int what, int extra) {
                if(listener != null){
                    return listener.onError(player, what, extra);
                }
                return true;
            }
        });
    }

    @Deprecated
    @Override
    public void setOnInfoListener(final IMediaPlayer.OnInfoListener listener) {
        // Same pattern as the error wrapper: true when no legacy listener is set, otherwise the
        // listener's own result.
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
        // The prepared wrapper only forwards the player object when a legacy listener was given.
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
        // Buffering percentages are forwarded unchanged to the legacy listener when one is set.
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
     * Records the identifiers and options of the video about to play and tags log output with the
     * video and play ids.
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
            // The default CDN is the host part of the HLS index address.
            defaultCdn = PolyvDnsUtil.getUrlHost(this.video.getHlsIndex2());
            //初始化cdn类型
            if (this.video.getTsCdns() != null) {
                // A fresh iterator over the TS CDN list restarts CDN switching from the first
                // entry; when the list is null the previous iterator and cdnNext are kept.
                cdnTypesIterator = this.video.getTsCdns().listIterator();
                cdnNext = 0;
            }
        }

        PolyvSDKClient.getInstance().setPolyvLogVideoLable(new PolyvLogVideoLable(videoId, playId));
    }

    /**
     * Fields not listed here, such as isLoadingStop, isDestroy, the gesture flag and the CDN
     * iterator, keep their values across a reset.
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
     * Work is dropped without error after destroy(), when there is no executor, or once it has
     * been shut down.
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
        // When autoplay is off and an info listener exists, a one-shot play callback is registered
        // that removes itself on the first play event.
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
        // The option value follows the flag: autoplay true gives "1", false gives "0" plus the
        // one-shot callback above.
        return new LogAttachment(4, "start-on-prepared", isAutoPlay ? "1" : "0");
    }

    /**==================================*/
    /**===========手势的API====================*/
    /**==================================*/
    @Override
    public GestureDetector getGestureDetector() {
        // May be null; only the stored detector is returned, nothing is created here.
        return mGestureDetector;
    }

    @Override
    public boolean getNeedGestureDetector() {
        return mNeedGesture;
    }

    @Override
    public void setNeedGestureDetector(boolean mNeedGesture) {
        // Only stores the flag; it does not create or remove a gesture detector.
        this.mNeedGesture = mNeedGesture;
    }

    /**==============================*/
    /**===========状态机API==================*/
    /**=============================*/

    /**播放器是否已就绪*/
    @Override
    public boolean isPreparedState() {
        // Prepared requires an existing player and the prepared state code; either missing gives
        // false.
        return super.getMediaPlayer() != null && getCurrentState() == getStatePreparedCode();
    }

    @Override
    public boolean isPlayState() {
        return isPlayState(false);
    }

    /**
     * With ignoreBuffering true a player that is playing but buffering still counts as playing;
     * with false the same player reports false because isBuffering is set.
     */
    @Override
    public boolean isPlayState(boolean ignoreBuffering) {
        if(ignoreBuffering){
            return isInPlaybackState() && isPlaying();
        }
        return isInPlaybackState() && isPlaying() && !isBuffering;
    }

    @Override
    public boolean isInPlaybackState() {
        return isInPlaybackStateForwarding();
    }

    @Override
    public boolean isPausState() {
        // Alias of isPauseState kept for the older method name.
        return isPauseState();
    }

    @Override
    public boolean isPauseState() {
        return isInPlaybackState() && getCurrentState() == getStatePauseCode();
    }

    @Override
    public boolean isBufferState() {
        // Buffering only counts while the view is in a playback state, so a stale isBuffering flag
        // alone gives false.
        return isInPlaybackState() && isBuffering;
    }

    @Override
    public boolean isCompletedState() {
        // Completion is read from the superclass state code; a completion caused by an error is
        // reported separately by isExceptionCompleted.
        return isInPlaybackState() && getCurrentState() == getStatePlaybackCompletedCode();
    }

    @Override
    public boolean isExceptionCompleted() {
        return isExceptionCompleted;
    }

    /**
     * A visible auxiliary player takes priority and is resumed instead of the main one; otherwise
     * the main video restarts only if it was paused, so a video stopped before it began playing is
     * not started here and only its stop flag is cleared.
     */
    @Override
    public void onActivityResume() {
        //重置stop标识
        this.isLoadingStop = false;
        if (mAuxiliaryVideoView != null && mAuxiliaryVideoView.getVisibility() == View.VISIBLE) {
            mAuxiliaryVideoView.start();
        } else if (isPauseState()) {
            start();
        }
    }

    /**
     * Returns true only when something was actually paused; it checks isPlayState(true) so a video
     * that is playing but buffering is still paused, and any other case just sets isLoadingStop.
     */
    @Override
    public boolean onActivityStop() {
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
    }

}
