/*
 * Plays the auxiliary content around a main video: head ads, then a teaser, then tail ads, plus a
 * one-off image ad shown on pause. The stage field moves from init through head ad, teaser and
 * tail ad to end. playNext starts either the head part or the tail part. Each item that finishes
 * by completion, error, load timeout or the end of its countdown calls dispatchNextStage to
 * advance. Video items load into the inherited player with this view's own listeners, while image
 * items go to listeners and are timed by one-second messages on a main-thread Handler. setData
 * must come before playNext, and destroy drops the state.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.util.PolyvUtils;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.video.LogAttachment;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Builds a PolyvAuxiliaryVideoCore child in its constructor and drives it through the inherited
 * listener-event base, which supplies the callOn... and has... helpers used below.
 */
public class PolyvAuxiliaryVideoView extends PolyvAuxiliaryVideoViewListenerEvent implements IPolyvAuxiliaryVideoView {
    // <editor-fold defaultstate="collapsed" desc="常量">

    private final static String TAG = "PolyvAuxiliaryVideoView";

    /**
     * 播放准备
     */
    private final static int STAGE_INIT = 1;
    /**
     * 片头广告出场期间
     */
    private final static int STAGE_HEAD_AD = 2;
    /**
     * 片头出场期间
     */
    private final static int STAGE_TEASER = 3;
    /**
     * 片尾广告出场期间
     */
    private final static int STAGE_TAIL_AD = 4;
    /**
     * 片头尾播放结束
     */
    private final static int STAGE_END = 5;

    /**
     * 广告倒计时
     */
    private final static int MSG_AD_COUNTDOWN = 1;
    /**
     * 片头倒计时
     */
    private final static int MSG_TEASER_COUNTDOWN = 2;
    /**
     * MediaPlayer初始化超时
     */
    private final static int MSG_LOAD_TIMEOUT = 12;

    // </editor-fold>

    private Context context = null;

    /**
     * Stays null until setData; playHeadPart and playTailAd end their part at once while it is
     * null.
     */
    private PolyvVideoVO videoVO = null;

    //播放器缓冲指示器
    private View playerBufferingView = null;

    //是否开启提醒
    private boolean openRemind = false;
    //是否开启片头
    private boolean openTeaser = false;
    //是否开启片头片尾广告
    private boolean openAd = false;

    //播放过提醒
    private boolean remindShown = false;
    //播放前暂停了，优先级最高
    private volatile boolean paused = false;
    //初始化IMediaPlayer的任务
    private FutureTask<Boolean> loadTask = null;
    //片头、片尾广告的当前序号
    private int headAdIndex = -1;
    /**
     * headAdIndex and tailAdIndex start at -1 and are pre-incremented before each lookup, so the
     * first ad read is index 0; setData resets both so a new video replays its ads from the start.
     */
    private int tailAdIndex = -1;

    //点击时要用到，播放的是第几个广告
    private int headAdPlayIndex = 0;
    /**
     * Set only for video ads, so onPrepared and onTouchEvent can fetch the matter that is actually
     * playing after the index counters have moved on.
     */
    private int tailAdPlayIndex = 0;

    //广告剩余倒计时时间
    private int adCountdown = 0;
    //片头倒计时时间
    private int teaserCountdown = 0;

    /**
     * The stage constants rise in play order, and the code compares them with < and <=, so their
     * numeric order must be kept.
     */
    private int stage = STAGE_INIT;
    //加载超时时间
    private int loadTimeoutSecond = 25;

    /**
     * When customTeaserUrl is non-empty it replaces the teaser URL and time from the video data;
     * see isUseCustomTeaser.
     */
    private String customTeaserUrl;
    private int customTeaserTime;
    //剩余几秒预告播放结束
    private int remindSeconds = 0;
    //是否可以预告
    private boolean canRemind = false;

    /**
     * The core view is attached to this object and added as the only child before initAuxiliary
     * passes it on as the config and loads the player's native libraries.
     */
    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PolyvAuxiliaryVideoCore polyvAuxiliaryVideoCore = new PolyvAuxiliaryVideoCore(context, attrs, defStyleAttr);
        polyvAuxiliaryVideoCore.attach(this);
        addView(polyvAuxiliaryVideoCore);
        initAuxiliary(context, polyvAuxiliaryVideoCore);
    }

    public PolyvAuxiliaryVideoView(Context context) {
        this(context, null);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAuxiliary(Context context, PolyvAuxiliaryVideoConfig config) {
        this.context = context;
        initIPolyvAdvertIjkVideoView(config);

        //初始化ijk
        PolyvVideoUtil.initPlayerSOLib();
    }

    @Override
    public void setData(@NonNull PolyvVideoVO polyvVideoVO) {
        // Resets the stage and both ad counters, so each new video starts again from its first
        // head ad and its remind can fire again.
        videoVO = polyvVideoVO;
        stage = STAGE_INIT;
        // remindSeconds is only clamped here; it keeps the value from the last setOpenRemind call.
        remindSeconds = remindSeconds<0?0:remindSeconds;
        remindShown = false;
        headAdIndex = -1;
        tailAdIndex = -1;
    }

    /**
     * Because playNext sends any stage at or above STAGE_TEASER to playTailAd, this makes the next
     * playNext skip the head ads and teaser.
     */
    public void changeToAdLastPlayStage() {
        //导致下次调用playNext时，触发片尾广告
        this.stage = STAGE_TAIL_AD;
    }

    /**
     * Visibility is posted to the main looper. STAGE_END only fires the tail-end callbacks,
     * STAGE_INIT and STAGE_HEAD_AD start the head part, and STAGE_TEASER and STAGE_TAIL_AD start
     * the tail ads.
     */
    @Override
    public void playNext() {
        //调用之前确保显示
        handler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        });
        if (stage == STAGE_END) {
            onTailPlayEnd();
        } else {
            if (stage < STAGE_TEASER) {
                playHeadPart();
            } else {
                playTailAd();
            }
        }
    }

    /**
     * Runs after an item ends. Both head stages re-enter playHeadPart, which picks the next ad,
     * the teaser, or the end of the head part; STAGE_INIT and STAGE_END do nothing.
     */
    private void dispatchNextStage() {
        switch (stage) {
            case STAGE_HEAD_AD:
                playHeadPart();
                break;
            case STAGE_TEASER:
                playHeadPart();
                break;
            case STAGE_TAIL_AD:
                playTailAd();
                break;
        }
    }

    /**
     * Each call plays one item: the next head ad, else the teaser, else it ends the head part and
     * leaves the stage at STAGE_TEASER.
     */
    private void playHeadPart() {
        if (videoVO == null) {
            Log.e(TAG, "before action polyvVideoVO is null");
            onHeadPlayEnd();
            return;
        }
        //播放广告和预告，都需要重新设置链接，需要释放，重新加载。
        release();
        clearUri();
        // Key "1" holds the head ads; this block is entered only while the stage is still at or
        // before STAGE_HEAD_AD.
        if (stage <= STAGE_HEAD_AD && !videoVO.getAdMatterMap().isEmpty() && openAd && videoVO.getAdMatterMap().containsKey("1")) {
            List<PolyvADMatterVO> adMattersList = getAdMatterList(videoVO, "1");
            if (!adMattersList.isEmpty()) {
                int adSize = adMattersList.size();
                // Example with two ads: calls move the index -1→0 and 0→1, and each plays an ad;
                // on the third call the index becomes 2, 2 > 2 is false, and the flow falls
                // through to the teaser.
                if (adSize > ++headAdIndex) {
                    stage = STAGE_HEAD_AD;
                    // Reminding during ads is allowed only on the last head ad, when the video
                    // data reports teaserShow 0 and the teaser option is on.
                    canRemind = videoVO.getTeaserShow() == 0 && openTeaser && headAdIndex == adSize - 1;
                    PolyvADMatterVO matterVO = adMattersList.get(headAdIndex);
                    String matterUrl = matterVO.getMatterUrl();
                    // An image ad is shown only when an advertisement-out listener is set; with
                    // none, the flow falls to the recursive skip below.
                    if (PolyvSDKUtil.isImageUrl(matterUrl)) {
                        if (hasOnAdvertisementOutListener()) {
                            if (isPlaying()) {
                                stopPlayback();
                            }
                            callOnAdvertisementOutListenerOut(matterVO);
                            startAdCountdown(matterVO.getTimeSize());
                            return;
                        }
                    } else if (PolyvSDKUtil.isVideoUrl(matterUrl)) {
                        // Saved before loading so onPrepared reads the same ad even though
                        // headAdIndex may change later.
                        headAdPlayIndex = headAdIndex;
                        //显示缓冲页面
                        setPlayerBufferingViewVisibility(VISIBLE);
                        // needVO true adds the user-agent option to the load.
                        playPath(matterUrl, true);
                        return;
                    }
                    // Matter that is neither a usable image nor a video is skipped by recursing to
                    // the next index; the depth is bounded by the list size because the index
                    // grows each call.
                    playHeadPart();
                    return;
                }
            }
        }
        //确保播放完片头广告
        if (stage < STAGE_HEAD_AD) {
            // Marks the head ads as done even when none played, so a later re-entry never goes
            // back into the ad block.
            stage = STAGE_HEAD_AD;
        }
        // Plays the teaser once: when a teaser ends, the stage is already STAGE_TEASER, so
        // re-entry skips both blocks and goes to onHeadPlayEnd.
        if (stage < STAGE_TEASER && (videoVO.getTeaserShow() != 0 || isUseCustomTeaser()) && openTeaser) {
            stage = STAGE_TEASER;
            canRemind = true;
            String teaserUrl;
            int time;
            if(isUseCustomTeaser()){
                teaserUrl = customTeaserUrl;
                time = customTeaserTime;
            }else {
                teaserUrl = videoVO.getTeaserUrl();
                time = videoVO.getTeaserTime();
            }
            if (PolyvSDKUtil.isImageUrl(teaserUrl)) {
                if (hasOnTeaserOutListener()) {
                    if (isPlaying()) {
                        stopPlayback();
                    }
                    callOnTeaserOutListener(teaserUrl);
                    startTeaserCountdown(time);
                    return;
                }
            } else if (PolyvSDKUtil.isVideoUrl(teaserUrl)) {
                //显示缓冲页面
                setPlayerBufferingViewVisibility(VISIBLE);
                // A custom teaser loads without the user-agent option; a teaser from the video
                // data loads with it.
                playPath(teaserUrl, !isUseCustomTeaser());
                return;
            }
        }
        // Reached when no ad or teaser remains or none could be shown; the stage must be
        // STAGE_TEASER so a later playNext moves on to the tail ads.
        stage = STAGE_TEASER;
        onHeadPlayEnd();
    }

    @Override
    public void runPauseAdvert() {
        if (videoVO == null) {
            return;
        }
        if (!videoVO.getAdMatterMap().isEmpty() && openAd && videoVO.getAdMatterMap().containsKey("2")) {
            List<PolyvADMatterVO> adMattersList = getAdMatterList(videoVO, "2");
            if (!adMattersList.isEmpty()) {
                PolyvADMatterVO adMattersVO = adMattersList.get(0);
                String matterUrl = adMattersVO.getMatterUrl();
                if (PolyvSDKUtil.isImageUrl(matterUrl)) {
                    callOnAdvertisementOutListenerOut(adMattersVO);
                }
            }
        }
    }

    @Override
    public void setLoadTimeoutSecond(int second) {
        // Values below one second become 1; for example, 0 or -5 gives a 1-second load timeout.
        this.loadTimeoutSecond = Math.max(1, second);
    }

    @Override
    public boolean setCustomTeaser(String teaserUrl,int time){
        if(!PolyvSDKUtil.isImageUrl(teaserUrl) && !PolyvSDKUtil.isVideoUrl(teaserUrl)){
            PolyvCommonLog.e(TAG,"设置自定义片头视频：错误的url格式");
            return false;
        }
        this.customTeaserUrl = teaserUrl;

        if(time > 0){
            this.customTeaserTime = time;
            return true;
        }
        PolyvCommonLog.e(TAG,"设置自定义片头视频：时长不能 < 0");
        return false;
    }

    public boolean isUseCustomTeaser() {
        return !TextUtils.isEmpty(customTeaserUrl);
    }

    /**
     * Removing the pending message first keeps only one timer per what; the delay is in ms, so the
     * default 25 seconds becomes 25000.
     */
    private void restartDelayedMessage(int what, int second) {
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, second * 1000);
    }

    private void cancelMessages(int what) {
        handler.removeMessages(what);
    }

    @Override
    public void hide() {
        release();
        handler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        });
    }

    /**
     * Mirrors playHeadPart for key "3": each call plays the next tail ad or moves to STAGE_END and
     * fires the tail-end callbacks.
     */
    private void playTailAd() {
        if (videoVO == null) {
            Log.e(TAG, "after action polyvVideoVO is null");
            onTailPlayEnd();
            return;
        }
        //播放广告和预告，都需要重新设置链接，需要释放，重新加载。
        release();
        clearUri();
        if (stage <= STAGE_TAIL_AD && !videoVO.getAdMatterMap().isEmpty() && openAd && videoVO.getAdMatterMap().containsKey("3")) {
            List<PolyvADMatterVO> adMattersList = getAdMatterList(videoVO, "3");
            if (!adMattersList.isEmpty()) {
                int adSize = adMattersList.size();
                // Example with one tail ad: the first call moves -1→0 and plays it; the next call
                // makes the index 1, the check fails, and the else branch stops any playback.
                if (adSize > ++tailAdIndex) {
                    stage = STAGE_TAIL_AD;
                    PolyvADMatterVO matterVO = adMattersList.get(tailAdIndex);
                    String matterUrl = matterVO.getMatterUrl();
                    if (PolyvSDKUtil.isImageUrl(matterUrl)) {
                        if (hasOnAdvertisementOutListener()) {
                            if (isPlaying()) {
                                stopPlayback();
                            }
                            callOnAdvertisementOutListenerOut(matterVO);
                            startAdCountdown(matterVO.getTimeSize());
                            return;
                        }
                    } else if (PolyvSDKUtil.isVideoUrl(matterUrl)) {
                        tailAdPlayIndex = tailAdIndex;
                        //显示缓冲页面
                        setPlayerBufferingViewVisibility(VISIBLE);
                        playPath(matterUrl, true);
                        return;
                    }
                    // Unusable matter is skipped by recursion, which is bounded by the list size
                    // just as in the head part.
                    playTailAd();
                    return;
                } else {
                    //如果不是第一次播放这一次就没有，那就停止播放
                    if (isPlaying()) {
                        stopPlayback();
                    }
                }
            }
        }
        // STAGE_END makes a later playNext only repeat onTailPlayEnd.
        stage = STAGE_END;
        onTailPlayEnd();
    }

    /**
     * The full count is reported at once, and the first tick, sent with no delay, reports the same
     * value again before it decrements.
     */
    private void startAdCountdown(int second) {
        this.adCountdown = second;
        callOnAdvertisementCountDownListenerCountDown(adCountdown);
        handler.removeMessages(MSG_AD_COUNTDOWN);
        handler.sendEmptyMessage(MSG_AD_COUNTDOWN);
    }

    /**
     * Unlike the ad countdown, no count is reported here; the teaser listener is told only when
     * the count reaches zero.
     */
    private void startTeaserCountdown(int second) {
        this.teaserCountdown = second;
        handler.removeMessages(MSG_TEASER_COUNTDOWN);
        handler.sendEmptyMessage(MSG_TEASER_COUNTDOWN);
    }

    /**
     * Passes remindShown so the end listener knows whether the remind callback already fired
     * during the head part.
     */
    private void onHeadPlayEnd() {
        //处于加载缓冲中关闭缓冲页面
        setPlayerBufferingViewVisibility(GONE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        });
        callOnAuxiliaryPlayEndListenerBeforeEnd(remindShown);
    }

    private void onTailPlayEnd() {
        //处于加载缓冲中关闭缓冲页面
        setPlayerBufferingViewVisibility(GONE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        });
        callOnAuxiliaryPlayEndListenerAfterEnd();
    }

    @NonNull
    private ArrayList<PolyvADMatterVO> getAdMatterList(@NonNull PolyvVideoVO polyvVideoVO, String position) {
        List<PolyvADMatterVO> adMatterVOList = polyvVideoVO.getAdMatterMap().get(position);
        List<Long> parentCataIdList = polyvVideoVO.getCataTreeList();
        List<Long> reverseCataIdList = new ArrayList<Long>(parentCataIdList.size());
        for (long cataId : parentCataIdList) {
            reverseCataIdList.add(cataId);
        }
        Collections.reverse(reverseCataIdList);
        ArrayList<PolyvADMatterVO> matchAdMatterVOList = new ArrayList<PolyvADMatterVO>();
        for (long cataId : reverseCataIdList) {
            for (PolyvADMatterVO advVO : adMatterVOList) {
                if (advVO.getCataId() == cataId) {
                    matchAdMatterVOList.add(advVO);
                }
            }
            if (!matchAdMatterVOList.isEmpty()) {
                break;
            }
        }
        return matchAdMatterVOList;
    }

    /**
     * The second null check inside the runnable covers destroy clearing the view before the posted
     * task runs.
     */
    private void setPlayerBufferingViewVisibility(final int visibility) {
        if (playerBufferingView != null) {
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

    // <editor-fold defaultstate="collapsed" desc="设置选项">

    @Override
    public void setOpenRemind(boolean openRemind, int remindSecond) {
        // A negative remindSecond becomes 0, and 0 never reminds, because both countdown handlers
        // require remindSeconds > 0.
        this.openRemind = openRemind;
        this.remindSeconds = remindSecond<0?0:remindSecond;
    }

    @Override
    public void setOpenTeaser(boolean openTeaser) {
        this.openTeaser = openTeaser;
    }

    @Override
    public void setOpenAd(boolean openAd) {
        this.openAd = openAd;
    }

    @Override
    public void setPlayerBufferingIndicator(@NonNull View playerBufferingView) {
        // Shown while a video item loads or buffers, and hidden on prepare, on buffering end, on
        // timeout and when a part ends.
        this.playerBufferingView = playerBufferingView;
    }

    // </editor-fold>

    private final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Uses super.getMediaPlayer because this class's own getMediaPlayer returns null.
            PolyvAuxiliaryVideoView.super.getMediaPlayer().setOnSeekCompleteListener(seekCompleteListener);
            PolyvAuxiliaryVideoView.super.getMediaPlayer().setOnVideoSizeChangedListener(videoSizeChangedListener);
            //准备成功取消加载超时服务
            cancelMessages(MSG_LOAD_TIMEOUT);
            //处于加载缓冲中关闭缓冲页面
            setPlayerBufferingViewVisibility(GONE);
            // If starting fails, tryStartPlayer may already have moved to the next stage, so no
            // countdown is started for this item.
            if (!tryStartPlayer()) {
                return;
            }
            // For video items the countdown starts only after prepare, so it measures playback
            // time and not loading time.
            if (stage == STAGE_HEAD_AD) {
                PolyvADMatterVO adMatterVO = getAdMatterList(videoVO, "1").get(headAdPlayIndex);
                startAdCountdown(adMatterVO.getTimeSize());
                callOnAdvertisementEventListenerShow(adMatterVO);
            } else if (stage == STAGE_TEASER) {
                if (isUseCustomTeaser()) {
                    startTeaserCountdown(customTeaserTime);
                } else {
                    startTeaserCountdown(videoVO.getTeaserTime());
                }
            } else if (stage == STAGE_TAIL_AD) {
                PolyvADMatterVO adMatterVO = getAdMatterList(videoVO, "3").get(tailAdPlayIndex);
                startAdCountdown(adMatterVO.getTimeSize());
                callOnAdvertisementEventListenerShow(adMatterVO);
            }
            callOnPreparedListener();
        }
    };

    /**
     * Clears the load timeout and both countdowns before advancing, so a pending tick cannot
     * advance the stage a second time.
     */
    private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            cancelMessages(MSG_LOAD_TIMEOUT);
            handler.removeMessages(MSG_AD_COUNTDOWN);
            handler.removeMessages(MSG_TEASER_COUNTDOWN);
            //播放完成调用
            callOnAdvertisementCountDownListenerEnd();
            //只播放了一段片头广告完成，不是所有广告播放完成
            callOnCompletionListener();
            dispatchNextStage();
        }
    };

    /**
     * Returning true marks the error as handled. Only ad stages get the countdown-end callback; a
     * failing teaser is skipped without its teaser callback.
     */
    private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            cancelMessages(MSG_LOAD_TIMEOUT);
            Log.e(TAG, String.format("frameworkErr=%d, implErr=%d", what, extra));
            callOnErrorListener();
            handler.removeMessages(MSG_AD_COUNTDOWN);
            handler.removeMessages(MSG_TEASER_COUNTDOWN);
            //错误调用
            if (stage == STAGE_HEAD_AD || stage == STAGE_TAIL_AD) {
                callOnAdvertisementCountDownListenerEnd();
            }

            dispatchNextStage();
            return true;
        }
    };

    /**
     * Toggles the buffering indicator on the platform buffering start and end codes, which the
     * listener compares against the ijk info codes.
     */
    private final IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            callOnInfoListener(what, extra);
            if (PolyvAuxiliaryVideoView.super.getMediaPlayer() != null) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {   //开始缓冲数据
                    setPlayerBufferingViewVisibility(VISIBLE);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {  //结束缓冲完毕
                    setPlayerBufferingViewVisibility(GONE);
                }
            }
            return true;
        }
    };

    private final IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            callOnSeekCompleteListener();
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            //获得视频尺寸，可能为 0, 因为可能还未获得 视频信息
            callOnVideoSizeChangedListener(width, height, sar_num, sar_den);
        }
    };

    /**
     * Bound to the main looper, so all countdown and timeout ticks run on the UI thread and can
     * post view changes there.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AD_COUNTDOWN:
                    // While paused, the tick is reposted a second later without changing the
                    // count, so the countdown freezes until start clears paused.
                    if (paused) {
                        handler.sendEmptyMessageDelayed(MSG_AD_COUNTDOWN,1000);
                        return;
                    }
                    //存在提醒时间，在广告播放时不断尝试提醒，加载完片头广告后可以被调用
                    if (remindSeconds > 0 && adCountdown <= remindSeconds && openRemind && canRemind && !remindShown) {
                        remindShown = true;
                        callOnRemindCallbackListener();
                    }
                    // Example for timeSize 3: the ticks report 3, 2 and 1 a second apart, and the
                    // tick that finds 0 ends the ad, about 3 seconds after the start.
                    if (adCountdown > 0) {
                        callOnAdvertisementCountDownListenerCountDown(adCountdown);
                        adCountdown--;
                        handler.sendEmptyMessageDelayed(MSG_AD_COUNTDOWN, 1000);
                    } else {
                        callOnAdvertisementCountDownListenerEnd();
                        //广告倒计时结束后进入下一阶段
                        dispatchNextStage();
                    }
                    break;
                case MSG_TEASER_COUNTDOWN:
                    if (paused) {
                        handler.sendEmptyMessageDelayed(MSG_TEASER_COUNTDOWN,1000);
                        return;
                    }
                    // The teaser remind does not need canRemind; the teaser stage alone allows it.
                    if (remindSeconds > 0 && teaserCountdown <= remindSeconds && openRemind && !remindShown) {
                        remindShown = true;
                        callOnRemindCallbackListener();
                    }
                    // Example for time 2: ticks at 0, 1 and 2 seconds read 2, 1 and 0, and the
                    // third one fires the teaser callback and advances.
                    if (teaserCountdown > 0) {
                        teaserCountdown--;
                        handler.sendEmptyMessageDelayed(MSG_TEASER_COUNTDOWN, 1000);
                    } else {
                        callOnTeaserCountDownListener();
                        //片头倒计时结束后进入下一阶段
                        dispatchNextStage();
                    }
                    break;
                // Armed by loadVideoUri and cancelled on prepare, completion, error or release, so
                // it fires only when an item never prepared in time.
                case MSG_LOAD_TIMEOUT:
                    //加载超时，跳过当前内容
                    setPlayerBufferingViewVisibility(GONE);
                    if (stage == STAGE_HEAD_AD || stage == STAGE_TAIL_AD)
                        callOnAdvertisementCountDownListenerEnd();
                    else if (stage == STAGE_TEASER)
                        callOnTeaserCountDownListener();
                    dispatchNextStage();
                    break;
                default:
                    break;
            }
        }
    };

    // <editor-fold defaultstate="collapsed" desc="实现父类方法">

    @Deprecated
    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
    }

    /**
     * Listener setters ignore their argument; playUri installs this view's own listeners on the
     * parent before each load.
     */
    @Deprecated
    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
    }

    @Deprecated
    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
    }

    @Deprecated
    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
    }

    /**
     * Public loads go through the same path as ad items, but without the user-agent option.
     */
    @Override
    public void setVideoURI(@NonNull Uri uri) {
        playUri(uri, false);
    }

    /**
     * Returns null so callers cannot reach the player; internal code goes through
     * super.getMediaPlayer.
     */
    @Deprecated
    @Override
    public IMediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public void setVideoPath(@NonNull String path) {
        setVideoURI(Uri.parse(path));
    }

    private void playPath(@NonNull String path, boolean needVO) {
        playUri(Uri.parse(path), needVO);
    }

    /**
     * The listeners are set again on every load because destroy clears them on the parent.
     */
    private void playUri(@NonNull Uri uri, boolean needVO) {
        //将自己的监听器设置给父类
        super.setOnCompletionListener(completionListener);
        super.setOnPreparedListener(preparedListener);
        super.setOnErrorListener(errorListener);
        super.setOnInfoListener(infoListener);
        loadVideoUri(uri, needVO);
    }

    /**
     * The timeout is armed before anything else so that a hanging load still advances the stage.
     */
    private void loadVideoUri(final Uri uri, boolean needVO) {
        restartDelayedMessage(MSG_LOAD_TIMEOUT, loadTimeoutSecond);
        cancelLoadTask();
        ArrayList<LogAttachment> logAttachmentList = new ArrayList<>();
        if (needVO) {
            logAttachmentList.add(new LogAttachment(1, "user_agent", PolyvUtils.getUserAgent()));
        }
        logAttachmentList.add(new LogAttachment(4, "start-on-prepared", "0"));
        // Each option becomes a row of category, name and value for setOptionParameters.
        Object[][] optionParameters = new Object[logAttachmentList.size()][3];
        int index = 0;
        for (LogAttachment item : logAttachmentList) {
            optionParameters[index][0] = item.getCategory();
            optionParameters[index][1] = item.getName();
            optionParameters[index][2] = item.getValue();
            index++;
        }
        setOptionParameters(optionParameters);
        // The parent's setVideoURI runs inside a FutureTask posted to the main handler, so a newer
        // load can cancel it before it runs.
        loadTask = new FutureTask<Boolean>(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PolyvAuxiliaryVideoView.super.setVideoURI(uri);
                return true;
            }
        });
        handler.post(loadTask);
    }

    /**
     * Drops a finished or cancelled task. If cancel(true) fails, it waits up to 5 seconds for the
     * task and logs any exception, then forgets the task.
     */
    private void cancelLoadTask() {
        if (loadTask == null) {
            return;
        }
        else if (loadTask.isDone()) {
            loadTask = null;
            return;
        }
        else if (loadTask.isCancelled()) {
            loadTask = null;
            return;
        }
        else if (loadTask.cancel(true)) {
            loadTask = null;
            return;
        }
        try {
            loadTask.get(5L, TimeUnit.SECONDS);
        }
        catch (Exception e) {
            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
        }
        loadTask = null;
    }

    /**
     * paused is cleared even when the player is not yet ready, which lets frozen image countdowns
     * resume.
     */
    @Override
    public void start() {
        tryStartPlayer();
        paused = false;
    }

    /**
     * An exception from the parent start is treated as a failed item and the flow moves to the
     * next stage, so callers must not advance again when false is returned.
     */
    private boolean tryStartPlayer() {
        if (isInPlaybackStateForwarding()) {
            try {
                super.start();
            }catch (Exception e){
                dispatchNextStage();
                return false;
            }
            callOnPlayPauseListenerPlay();
            return true;
        }
        return false;
    }

    /**
     * paused freezes the handler ticks as well as the video player.
     */
    @Override
    public void pause() {
        super.pause();
        paused = true;
        callOnPlayPauseListenerPause();
    }

    /**
     * Reports a click on the ad that is playing only in a playback state and an ad stage;
     * returning false leaves the event unconsumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isInPlaybackStateForwarding()) {
            switch (stage) {
                case STAGE_HEAD_AD:
                    callOnAdvertisementEventListenerClick(getAdMatterList(videoVO, "1").get(headAdPlayIndex));
                    break;
                case STAGE_TAIL_AD:
                    callOnAdvertisementEventListenerClick(getAdMatterList(videoVO, "3").get(tailAdPlayIndex));
                    break;
            }
        }
        return false;
    }

    @Override
    public void release() {
        release(true);
    }

    /**
     * Removes the timeout and countdown messages after the parent release, so stale ticks cannot
     * advance the stage.
     */
    @Override
    public void release(boolean cleartargetstate) {
        super.release(cleartargetstate);
        cancelMessages(MSG_LOAD_TIMEOUT);
        if (handler != null) {
            handler.removeMessages(MSG_TEASER_COUNTDOWN);
            handler.removeMessages(MSG_AD_COUNTDOWN);
        }
    }

    // </editor-fold>

    @Override
    public void destroy() {
        // Releases first so no timer fires during teardown, then clears the listeners and the seek
        // and size listeners on any remaining player, and resets the stage.
        release();
        clearListener();
        super.setOnCompletionListener((IMediaPlayer.OnCompletionListener) null);
        super.setOnPreparedListener((IMediaPlayer.OnPreparedListener) null);
        super.setOnErrorListener((IMediaPlayer.OnErrorListener) null);
        super.setOnInfoListener((IMediaPlayer.OnInfoListener) null);
        if (super.getMediaPlayer() != null) {
            super.getMediaPlayer().setOnSeekCompleteListener(null);
            super.getMediaPlayer().setOnVideoSizeChangedListener(null);
        }
        context = null;
        videoVO = null;
        playerBufferingView = null;
        stage = STAGE_INIT;

        IjkMediaPlayer.native_profileEnd();
    }

}
