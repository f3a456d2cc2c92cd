/*
 * Plays on-demand video in a view built on the shared player base class. A play request binds the
 * parameters, starts slide playback, cancels any request still in flight and fetches the video
 * description. The description is decoded and parsed into videoVO, then checked for flow limits,
 * status, bitrate and link counts before a URL is built by video type and handed to the player.
 * Player callbacks report load and buffer times, apply a pending seek and, on error, try in turn
 * the full mp4, other bitrates and other CDN hosts before showing the no-stream view. The fields
 * videoVO, bitRate, pid, onErrorVar and cdnIterator carry this state between callbacks, and
 * destroy clears it through resetState.
 */
package com.easefun.polyv.businesssdk.vodplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvStaticLogsListener;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView;
import com.easefun.polyv.businesssdk.log.PolyvLogsHelpers;
import com.easefun.polyv.businesssdk.model.log.PolyvLogFileBase;
import com.easefun.polyv.businesssdk.model.log.PolyvStatisticsBase;
import com.easefun.polyv.businesssdk.model.log.PolyvStatisticsHttpdns;
import com.easefun.polyv.businesssdk.model.log.PolyvStatisticsVod;
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;
import com.easefun.polyv.businesssdk.model.video.PolyvLiveChannelVO;
import com.easefun.polyv.businesssdk.model.video.PolyvLiveMarqueeVO;
import com.easefun.polyv.businesssdk.model.video.PolyvLogVideoLableVO;
import com.easefun.polyv.businesssdk.model.video.PolyvVideoVO;
import com.easefun.polyv.businesssdk.net.PolyvCommonApiManager;
import com.easefun.polyv.businesssdk.net.vod.PolyvVodApiManager;
import com.easefun.polyv.businesssdk.vodplayer.api.IPolyvVodVideoViewPlayBinder;
import com.easefun.polyv.businesssdk.vodplayer.api.IPolyvVodVideoViewPlayEvent;
import com.easefun.polyv.businesssdk.vodplayer.log.PolyvVodElog;
import com.easefun.polyv.businesssdk.vodplayer.log.PolyvVodQOSAnalytics;
import com.easefun.polyv.businesssdk.vodplayer.log.PolyvVodViewLog;
import com.easefun.polyv.businesssdk.vodplayer.ppt.PolyvVodPPTPlayWrapper;
import com.easefun.polyv.businesssdk.vodplayer.srt.PolyvSRT;
import com.easefun.polyv.businesssdk.vodplayer.utils.PolyvErrorMessageUtils;
import com.easefun.polyv.foundationsdk.PolyvUAClient;
import com.easefun.polyv.foundationsdk.config.PolyvPlayOption;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil;
import com.easefun.polyv.foundationsdk.utils.PolyvNetworkUtils;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PolyvVodVideoView extends PolyvCommonVideoView<PolyvVideoVO, PolyvVodVideoViewListener> implements IPolyvVodVideoViewPlayBinder {

    /**
     * Log tag shared by the log calls in this class.
     */
    private static final String TAG = "PolyvBaseVideoView";

    // <editor-fold defaultstate="collapsed" desc="视频参数">

    /** 视频id、频道id、用户id */
    private String userId, videoId, channelId;

    /** 播放id */
    private String pid;

    /** 是否为PPT播放 */
    private Boolean isPptPlay;

    /** 播放类型 */
    private PolyvPlayType playType = PolyvPlayType.IDLE;
    /**
     * 是否seek中
     */
    private boolean seeking = false, bufferStatReported = false;
    /**
     * 缓冲开始的时间
     */
    private long bufferStartTime = 0;
    /**
     * 错误处理状态
     */
    private PolyvOnErrorVar onErrorVar = null;


    /** 视频源 */
    private PolyvVideoVO videoVO;

    /**
     * seek的预加载位置
     * seek的预加载位置:百分比（0-100）、毫秒值 (>100)
     */
    private int pendingSeekPosition = 0;
    /**
     * 是否阻止自动开始，在onPrepared中判断
     */
    private boolean autoStartBlocked = false;

    //是否是预加载视频
    private boolean preloadPlay = false;

    /** 加载开始时间及是否已上报加载耗时 */
    private long loadStartTime = 0;
    /**
     * Set on the first online onPlayPrepared after loadStartTime was stamped in startPlayUrl. Only
     * resetState clears it, so later restarts in the same session (bitrate or CDN fallback) do not
     * report load time again.
     */
    private boolean loadingReported = false;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="对象实例">

    /** Disposable对象 */
    private Disposable videoVoSubscription, channelSubscription;

    /** 直播频道的数据*/
    private PolyvLiveChannelVO liveChannelVO;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="状态标志">
    private int bufferCount = 0;
    /**
     * Copied from the startPlayUrl argument. onPlayPrepared starts playback only when this is true
     * and autoStartBlocked is false.
     */
    private boolean autoPlay = true;
    /** 播放出错时记录的最后播放position和duration */
    private long lastPlayPosition = 0, lastDuration = -1;
    /**
     * onPlayError sets this only for online play whose data source path ends in .mp4 while the
     * device has no network. Each new error and each successful prepare clears it first.
     */
    private boolean offlineError = false;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="播放控制相关属性">
    /**
     * 清晰度
     */
    private PolyvBitRate bitRate = PolyvBitRate.ziDong;
    /**
     * 选择线路后的cdn
     */
    private String cdnType;
    /**
     * 默认cdn
     * 若当前cdn和默认cdn相同,则触发获取下一个cdn
     */
    private String defaultCdn;
    /**
     * 是否改变过cdn,首次播放不算
     */
    private boolean cdnChanged;
    /**
     * 线路迭代器
     */
    private Iterator<String> cdnIterator;
    /**
     * 字幕类
     */
    private PolyvSRT srt = null;

    /**
     * Chooses between the normal and the 1.5x HLS lists when checking links and building the URL.
     * resetState puts it back to 1x.
     */
    private PolyvVideoVO.PolyvHlsSpeedType hlsSpeedType = PolyvVideoVO.PolyvHlsSpeedType.SPEED_1X;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PPT播放">
    /** ppt的播放控制类 */
    private PolyvVodPPTPlayWrapper pptPlayWrapper;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="构造器">
    public PolyvVodVideoView(@NonNull Context context) {
        // Each constructor only delegates to the base view with the same arguments.
        super(context);
    }

    public PolyvVodVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvVodVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化">
    @Override
    protected void initial() {
        // The base setup runs before the slide wrapper is created, and the wrapper is given this
        // view so it can follow the video. pause, start, seekTo and bindPPTView check it for null
        // because destroy clears it.
        super.initial();
        pptPlayWrapper = new PolyvVodPPTPlayWrapper(this);
    }

    @Override
    protected IPolyvStaticLogsListener createLogListener() {
        // Error and static logs for this view go through the VOD elog listener.
        return new PolyvVodElog();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="监听器容器">
    @Override
    protected PolyvVodVideoViewListener createListener() {
        // The container returned here becomes polyvListener, which every notify call in this class
        // goes through.
        return new PolyvVodVideoViewListener();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="请求数据和处理数据">
    @Override
    protected void requestModleVO(PolyvBaseVideoParams params, int playMode) {
        // 绑定视频参数
        bindParams(params);
        // 开始ppt播放
        startPptPlayback();
        // 请求视频源
        disposeRequests();
        // The order matters. bindParams must set videoId and channelId before the slide wrapper
        // starts, and disposeRequests cancels the earlier description and channel requests so a
        // late response cannot overwrite videoVO for the new video.
        requestVideoVO();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PPT相关">
    private void startPptPlayback() {
        // Uses the channelId and videoId just stored by bindParams, so it must run after
        // bindParams.
        pptPlayWrapper.startPlay(channelId, videoId);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="vod请求和处理">
    private void requestVideoVO() {
        // The description is fetched by videoId as a raw string. The Disposable is kept so
        // disposeRequests can cancel it on a new request, a bitrate change, a network recovery or
        // destroy.
        videoVoSubscription = PolyvResponseExcutor.excute(
                PolyvVodApiManager.getPolyvVodApi().getVideoVO(videoId),
                String.class,
                new PolyvrResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The SDK client decodes the raw response, keyed by videoId, into the JSON
                        // text that is parsed below.
                        String source = PolyvVodSDKClient.getInstance().getDataToString(videoId, s);
                        PolyvCommonLog.e("PolyvBaseVideoView", "source :" + source);
                        // This checks the raw response, not the decoded text. A null body reports
                        // a video-is-null QOS error and notifies the listener without touching
                        // videoVO.
                        if (s == null) {
                            PolyvVodQOSAnalytics.error(pid, videoId, "video_type_video_is_null", "", "", "", "",
                                    PolyvVodQOSAnalytics.getQOSAnalyticsParam(), "");
                            polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 30011, 1001));
                            return;
                        }
                        // The field is replaced before any check runs, so getModleVO returns this
                        // description even when a later check stops playback. A parse failure
                        // leaves it null.
                        videoVO = PolyvGsonUtil.fromJson(PolyvVideoVO.class, source);
                        // Same report and notification as a null body, so callers see one error
                        // for both an empty and an unparseable response.
                        if (videoVO == null) {
                            PolyvVodQOSAnalytics.error(pid, videoId, "video_type_video_is_null", "", "", "", "",
                                    PolyvVodQOSAnalytics.getQOSAnalyticsParam(), "");
                            polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 30011, 1001));
                            return;
                        }
                        // 准备视频播放
                        prepareVideoPlay();

                        // 请求直播信息,提取跑马灯信息
                        requestChannelInfo();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the no-stream view is shown. No fallback
                        // is tried because there is no description to fall back on.
                        super.onError(e);
                        setNoStreamViewVisibility(VISIBLE);
                    }
                });
        // Runs right after the asynchronous request is issued, and only when a channel id was
        // supplied.
        if (!TextUtils.isEmpty(channelId)) {
            checkPptOption();
        }
    }

    private void checkPptOption() {
        if (isPptPlay != null && isPptPlay) {
            return;
        }
    }

    /**
     * 准备视频播放，处理得到videoVO后的逻辑
     */
    private void prepareVideoPlay() {
        onBeforePlay();

        // 初始化播放配置信息
        PolyvPlayOption playOption = PolyvPlayOption.getDefault();
        // The ad material map from the description is put into the default play option under
        // KEY_HEADAD before it is applied with setOption.
        playOption.put("KEY_HEADAD", videoVO.getAdMatterMap());
        setOption(playOption);

        // 检测码率是否可用，不可以则返回
        if (!checkBitRate()) {
            // checkBitRate has already notified the error and hidden the buffering view, so this
            // only has to stop.
            return;
        }

        // 准备播放器
        Object overwritePrepared = playOption.get("KEY_PRELOADTIME");
        // prepare is told to override its prepared handling only when the option holds a
        // KEY_PRELOADTIME entry. A false result ends the flow before any URL is set.
        if (!prepare(overwritePrepared != null)) {
            return;
        }

        // 开始播放
        startPlayback(videoId, PolyvBitRate.getBitRate(bitRate.getNum()), hlsSpeedType, true);
    }

    /**
     * Disposes and nulls both subscriptions. A second call does nothing because both fields are
     * then null.
     */
    private void disposeRequests() {
        if (videoVoSubscription != null) {
            videoVoSubscription.dispose();
            videoVoSubscription = null;
        }
        if (channelSubscription != null) {
            channelSubscription.dispose();
            channelSubscription = null;
        }
    }

    /**
     * Copies the ids from the parameters. videoId may later be overwritten by setPlayParams and
     * cleared by resetState.
     */
    private void bindParams(PolyvBaseVideoParams params) {
        userId = params.getUserId();
        videoId = params.getVideoId();
        channelId = params.getChannelId();
        // A new subtitle helper is created for each bind. resetState, release and destroy all act
        // on whichever helper is current.
        srt = new PolyvSRT(this);
        //存储videoId 和 pid 用于 log
        PolyvLogVideoLableVO polyvLogVideoLableVO = new PolyvLogVideoLableVO(videoId, pid);
        // At this point the label pairs the new videoId with whatever pid the field still holds.
        // setPlayParams stores the label again once startPlayback has generated a fresh pid.
        PolyvVodSDKClient.getInstance().setPolyvLogVideoLable(polyvLogVideoLableVO);
        // The options are read in order inside one try. If reading "marquee" throws, isPptPlay and
        // the three view-log params keep their earlier values.
        try {
            isOpenMarquee = params.getOptionValue(Boolean.class, "marquee");
            isPptPlay = params.getOptionValue(Boolean.class, "IS_PPT_PLAY");
            viewLogParam2 = params.getOptionValue(String.class, "params2");
            viewLogParam4 = params.getOptionValue(String.class, "params4");
            viewLogParam5 = params.getOptionValue(String.class, "params5");
        } catch (Exception e) {
            PolyvCommonLog.e(TAG, "param is wrong");
        }
    }

    private void onBeforePlay() {

    }

    private boolean checkBitRate() {
        // Fails when no bitrate is chosen or its number maps to no known bitrate, then reports an
        // error and hides the buffering view.
        if (bitRate == null || PolyvBitRate.getBitRate(bitRate.getNum()) == null) {
            polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 20015, 1001));
            setPlayerBufferingViewVisibility(GONE);
            return false;
        }
        return true;
    }

    /**
     * 播放视频
     *
     * @param videoId
     * @param bitRate
     * @param hlsSpeedType
     * @param isAd         是否有广告
     */
    private void startPlayback(String videoId, PolyvBitRate bitRate, PolyvVideoVO.PolyvHlsSpeedType hlsSpeedType, boolean isAd) {
        // Every playback attempt starts with cdnChanged false and a new pid. The local pid shadows
        // the field until setPlayParams stores it, so the QOS reports below already carry the new
        // pid.
        cdnChanged = false;
        String pid = PolyvUtils.getPid();
        // The out-flow and timeout-flow flags come from the description. Each one stops playback
        // with its own QOS type, error notification and hidden buffering view.
        if (videoVO.isOutflow()) {
            Log.e(TAG, "error out flow");
            PolyvVodQOSAnalytics.error(pid, videoId, "video_type_out_flow", "", "", "", "",
                    PolyvVodQOSAnalytics.getQOSAnalyticsParam());

            polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 20004, 1001));
            setPlayerBufferingViewVisibility(GONE);
            return;
        }
        if (videoVO.isTimeoutFlow()) {
            Log.e(TAG, "error timeout flow");
            PolyvVodQOSAnalytics.error(pid, videoId, "video_type_timout_flow", "", "", "", "",
                    PolyvVodQOSAnalytics.getQOSAnalyticsParam());

            polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 20005, 1001));
            setPlayerBufferingViewVisibility(GONE);
            return;
        }

        // 检测视频状态是否可播放
        if (videoVO.getStatus() < 60) {
            // Any status below 60 stops here. For example, status 59 is rejected and reported with
            // the status as extra data, while status 60 continues to the bitrate adjustment.
            PolyvCommonLog.e(TAG, "视频状态错误不能播放 " + videoVO.getStatus());
            PolyvVodQOSAnalytics.error(pid, videoId, "video_type_video_status_error", "", "", "", "",
                    PolyvVodQOSAnalytics.getQOSAnalyticsParam(), String.valueOf(videoVO.getStatus()));
            polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 20011, 1001));
            setPlayerBufferingViewVisibility(GONE);
            return;
        }

        // 调整码率，确保码率可用
        adjustBitRate();

        // 检测hls15x是否可用
        if (!checkHls15xAvailable(videoId, hlsSpeedType, pid)) {
            // Runs after adjustBitRate, so the 1.5x check sees the resolved bitrate. ziDong
            // remains only when the fallback lookup itself yields ziDong.
            return;
        }

        // 检测视频链接列表是否可用
        if (!checkVideoLinks()) {
            // checkVideoLinks has already reported and notified, so a false result only returns.
            return;
        }

        // Subtitles are loaded only when the description carries SRT data.
        if (videoVO.getVideoSRT() != null) {
            srt.loadNetSRT(videoVO);
        }

        // 保存播放参数
        setPlayParams(pid, videoId, this.bitRate, hlsSpeedType, PolyvPlayType.ONLINE_PLAY);

        // Without the ad flag, the main URL starts at once. prepareVideoPlay always passes true
        // here.
        if (!isAd) {
            startPlayUrl(true);
            return;
        }
        // With no sub video view attached there is nowhere to show a head ad, so the main URL
        // starts directly.
        if (subVideoView == null) {
            startPlayUrl(true);
            return;
        }
        // The sub view gets the description first. A head ad takes priority over a teaser, and
        // both hide the slide view and leave startPlayUrl uncalled here. Only when neither applies
        // is the sub view hidden and the main URL started.
        subVideoView.bindData(videoVO);
        if (isOpenAd && videoVO.isHaveAdvertFirst()) {
            polyvListener.notifyPPTShow(View.INVISIBLE);
            subVideoView.startHeadAd();
        } else if (isOpenTeaser && videoVO.isHaveTeaser()) {
            polyvListener.notifyPPTShow(View.INVISIBLE);
            subVideoView.startHeadAd();
        } else {
            subVideoView.hide();
            startPlayUrl(true);
        }
    }

    /**
     * Stores the values that startPlayUrl, the QOS reports and the error fallbacks read later.
     * startPlayback passes this.bitRate, so the adjusted bitrate is kept.
     */
    private void setPlayParams(String pid, String videoId, PolyvBitRate bitRate,
                               PolyvVideoVO.PolyvHlsSpeedType hlsSpeedType, PolyvPlayType watchType) {
        this.pid = pid;
        this.videoId = videoId;
        this.bitRate = bitRate;
        this.hlsSpeedType = hlsSpeedType;
        this.playType = watchType;

        if (videoVO != null) {
            //httpDns
            //重置线路迭代器
            defaultCdn = PolyvUtils.getUrlHost(videoVO.getHlsIndex2());
            if (videoVO.getTsCdns() != null) {
                // A fresh iterator over the TS CDN list is created for each playback, so CDN
                // fallback starts again from the first entry. When the list is null, the earlier
                // iterator is left as is.
                cdnIterator = videoVO.getTsCdns().listIterator();
            }
        }

        //存储videoId 和 pid 用于 log
        PolyvLogVideoLableVO polyvLogVideoLableVO = new PolyvLogVideoLableVO(videoId, pid);
        PolyvVodSDKClient.getInstance().setPolyvLogVideoLable(polyvLogVideoLableVO);
    }

    /**
     * 检测视频链接列表是否可用
     */
    private boolean checkVideoLinks() {
        // Type 1 needs exactly dfNum mp4 links. Type 2 needs matching HLS counts and, for a fixed
        // bitrate at 1.5x, a non-empty entry. Type 4 needs a play source URL. Any other type
        // passes unchecked.
        switch (videoVO.getVideoType()) {
            case 1:
                int dfNum = videoVO.getMp4().size();
                int videoDfNum = videoVO.getDfNum();
                // For example, dfNum 3 with only 2 mp4 links stops here with a link-count error.
                if (dfNum != videoDfNum) {
                    PolyvCommonLog.e(TAG,
                            String.format("mp4链接数量错误 mp4 link num[%d] dfnum[%d]", dfNum, videoDfNum));
                    PolyvVodQOSAnalytics.error(pid, videoId, "video_type_mp4_link_num_error", "", "",
                            "", "", PolyvVodQOSAnalytics.getQOSAnalyticsParam());
                    polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 20017, 1001));
                    setPlayerBufferingViewVisibility(GONE);
                    return false;
                }
                break;
            case 2:
                if (!checkHlsLinkCount(pid, videoId, hlsSpeedType, videoVO)) {
                    return false;
                }
                // 1.5倍无法自动适应，当码率为自动模式时，判断不了最终码率
                if (bitRate != PolyvBitRate.ziDong
                        && hlsSpeedType == PolyvVideoVO.PolyvHlsSpeedType.SPEED_1_5X
                        && TextUtils.isEmpty((CharSequence) videoVO.getHls15X().get(bitRate.getIndexByVideoUrlList()))) {
                    // Reached only for a fixed bitrate at 1.5x whose entry in the 1.5x list, at
                    // getIndexByVideoUrlList, is empty.
                    String info = String.format("1.5倍%s码率视频正在编码中，请稍后再试", bitRate.getName());
                    Log.e(TAG, info);
                    polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 30005, 1001));
                    setPlayerBufferingViewVisibility(GONE);
                    return false;
                }
                break;
            case 4:
                String playSourceUrl = videoVO.getPlaySourceUrl();
                if (TextUtils.isEmpty(playSourceUrl)) {
                    Log.e(TAG, "play source url empty" + playSourceUrl);

                    PolyvVodQOSAnalytics.error(pid, videoId, "video_type_source_url_empty", "", "", "",
                            "", PolyvVodQOSAnalytics.getQOSAnalyticsParam(), playSourceUrl);
                    polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 30019, 1001));
                    setPlayerBufferingViewVisibility(GONE);
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Compares the size of the list for the chosen speed with dfNum. For example, 1.5x with 2
     * entries and dfNum 3 fails, while the normal list is not consulted at all.
     */
    private boolean checkHlsLinkCount(@NonNull String pid, @NonNull String videoId, @NonNull PolyvVideoVO.PolyvHlsSpeedType hlsSpeedType, @NonNull PolyvVideoVO videoVO) {
        switch (hlsSpeedType) {
            case SPEED_1X:
                int hlsNum = videoVO.getHls().size();
                int videoDfNum = videoVO.getDfNum();
                if (hlsNum != videoDfNum) {
                    String info = String.format("m3u8链接数量错误 m3u8 link num[%d] dfnum[%d]", hlsNum, videoDfNum);
                    Log.e(TAG, info);
                    String videoInfo = String.format(Locale.getDefault(), "hls:%d dfNum:%d", hlsNum, videoDfNum);
                    PolyvVodQOSAnalytics.error(pid, videoId, "video_type_m3u8_link_num_error", "", "",
                            "", "", PolyvVodQOSAnalytics.getQOSAnalyticsParam(), videoInfo);
                    polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 20018, 1001));
                    setPlayerBufferingViewVisibility(GONE);
                    return false;
                }
                break;
            case SPEED_1_5X:
                int hls15XNum = videoVO.getHls15X().size();
                int videoDfNum15x = videoVO.getDfNum();
                if (hls15XNum != videoDfNum15x) {
                    String info = String.format("m3u8 15x链接数量错误 m3u8 15x link num[%d] dfnum[%d]", hls15XNum, videoDfNum15x);
                    Log.e(TAG, info);
                    String videoInfo = String.format(Locale.getDefault(), "hls15x:%d dfNum:%d", hls15XNum, videoDfNum15x);
                    PolyvVodQOSAnalytics.error(pid, videoId, "video_type_m3u8_15x_link_num_error", "", "",
                            "", "", PolyvVodQOSAnalytics.getQOSAnalyticsParam(), videoInfo);
                    polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 30006, 1001));
                    setPlayerBufferingViewVisibility(GONE);
                    return false;
                }
                break;

        }
        return true;
    }

    /**
     * 检测hls15x是否可用
     */
    private boolean checkHls15xAvailable(String videoId, PolyvVideoVO.PolyvHlsSpeedType hlsSpeedType, String pid) {
        // 1.5倍码率无法预测，只有在指定清晰度时才能判断
        if (hlsSpeedType == PolyvVideoVO.PolyvHlsSpeedType.SPEED_1_5X) {
            // In auto mode at 1.5x only the 1.5x master index can be used, so it must be
            // non-empty. A fixed bitrate instead needs enough entries in the 1.5x list.
            if (bitRate == PolyvBitRate.ziDong) {
                if (TextUtils.isEmpty(videoVO.getHls15XIndex())) {
                    Log.e(TAG, "hls 15x index empty");
                    PolyvVodQOSAnalytics.error(pid, videoId, "video_type_hls_15x_index_empty", "",
                            "", "", "", PolyvVodQOSAnalytics.getQOSAnalyticsParam());
                    polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 30003, 1001));
                    setPlayerBufferingViewVisibility(GONE);
                    return false;
                }
            } else {
                int realNum = videoVO.getHls15X().size();
                int index = bitRate.getNum();
                // For example, 3 entries pass for bitrate number 3 and fail for bitrate number 4.
                // An empty list fails for every bitrate.
                if (realNum == 0 || realNum < index) {
                    Log.e(TAG, "hls 15x error");
                    String videoInfo = String
                            .format(Locale.getDefault(), "size:%d bitrate:%d", realNum, bitRate.getNum());
                    PolyvVodQOSAnalytics.error(pid, videoId, "video_type_hls_15x_error", "", "", "", "",
                            PolyvVodQOSAnalytics.getQOSAnalyticsParam(), videoInfo);
                    polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 30004, 1001));
                    setPlayerBufferingViewVisibility(GONE);
                    return false;
                }
            }
        }
        return true;
    }

    // 调整码率（同等画质选择）
    private void adjustBitRate() {
        // Auto is replaced by the bitrate the description names through getMyBr, with ziDong
        // passed as the fallback to that lookup.
        if (bitRate == PolyvBitRate.ziDong) {
            bitRate = PolyvBitRate.getBitRate(videoVO.getMyBr(), PolyvBitRate.ziDong);
        }
        int dfNum = videoVO.getDfNum();
        // The bitrate is capped at the number of definitions. For example, number 3 with dfNum 2
        // becomes the bitrate for 2.
        if (bitRate.getNum() > dfNum) {
            bitRate = PolyvBitRate.getBitRate(videoVO.getDfNum());
        }
        // A null lookup result falls back to the minimum bitrate.
        if (bitRate == null) {
            bitRate = PolyvBitRate.getMinBitRate();
        }
        // A single zero in the file size list marks the video as partly missing files and triggers
        // the search below. A null list skips it.
        List<Long> fileSizeList = videoVO.getFileSizeList();
        boolean emptyFileSize = false;
        if (fileSizeList != null) {
            for (Long fileSize : fileSizeList) {
                if (fileSize == 0) {
                    emptyFileSize = true;
                    break;
                }
            }
        }
        if (emptyFileSize) {
            // 设置默认初始码率
            PolyvBitRate result = this.bitRate;
            if (result == PolyvBitRate.ziDong) {
                result = PolyvBitRate.liuChang;
            }
            // If the chosen bitrate (auto counted as liuChang) has no matching file size, liuChang
            // is set, and then bitrates from liuChang's number up to dfNum are tried in order. The
            // first one with a positive size wins, and if none has one, liuChang stays.
            if (videoVO.getFileSizeMatchVideoType(result.getNum()) < 1) {
                this.bitRate = PolyvBitRate.liuChang;
                int bitRateNum = videoVO.getDfNum();
                for (int i = PolyvBitRate.liuChang.getNum(); i <= bitRateNum; i++) {
                    result = PolyvBitRate.getBitRate(i);
                    if (videoVO.getFileSizeMatchVideoType(i) > 0) {
                        this.bitRate = result;
                        break;
                    }
                }
            }
        }
    }

    /**
     * 统计点播的播放数据
     */
    @Override
    protected void staticsVideoViewPlay() {
        // Builds a static log entry from the serialized description, the watch and stay durations,
        // and the position and duration in whole seconds (for example 61500 ms becomes 61). The
        // data source is empty and the category id is 0 when the player or description is missing.
        IMediaPlayer mediaPlayer = getMediaPlayer();
        PolyvStatisticsVod statisticsBase = new PolyvStatisticsVod(new PolyvLogFileBase(PolyvGsonUtil.toJson(videoVO)), "play_statics",
                watchTimeDuration, stayTimeDuration,
                getCurrentPosition() / 1000, getDuration() / 1000,
                mediaPlayer != null ? mediaPlayer.getDataSource() : "",
                videoVO == null ? 0 : videoVO.getCataId());
        PolyvLogsHelpers.addStaticsLog(statisticsBase);

        // Traffic stays 0 when no ijk player exists. Otherwise the byte count from the player goes
        // into the view log with the same times and the extra view-log params.
        long traffic = 0;
        if (getIjkMediaPlayer() != null) {
            traffic = getIjkMediaPlayer().getTrafficStatisticByteCount();
        }
        PolyvVodViewLog.statVodPlay(pid, videoId, traffic, watchTimeDuration, stayTimeDuration,
                getCurrentPosition() / 1000, getDuration() / 1000, (videoVO == null ? 0 : videoVO.getCataId()),
                getViewerId(), videoId, viewLogParam2, "vod", viewLogParam4, viewLogParam5, getCurrentPlayPath());
    }

    /**
     * 重置全局变量。
     */
    private void resetState() {
        // Returns the per-playback fields to their defaults. userId, channelId and the
        // subscriptions are left alone, and destroy disposes the subscriptions before calling
        // this.
        pid = "";
        videoId = "";

        bitRate = PolyvBitRate.ziDong;
        hlsSpeedType = PolyvVideoVO.PolyvHlsSpeedType.SPEED_1X;
        playType = PolyvPlayType.IDLE;
        videoVO = null;
        mCurrentBufferPercentage = 0;
        watchTimeDuration = 0;
        stayTimeDuration = 0;

        pendingSeekPosition = 0;
        loadingReported = false;

        seeking = false;
        bufferStatReported = false;
        isBuffering = false;
        onErrorVar = null;
        offlineError = false;
        if (srt != null) {
            srt.resetProperty(null);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="重写的公开的方法">
    @Override
    public void setViewerId(String viewerId) {
        // The viewer id is also handed to the SDK client so its logs carry the same viewer.
        super.setViewerId(viewerId);
        PolyvVodSDKClient.getInstance().setViewerId(viewerId);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="播放事件监听处理">
    @Override
    protected void onNetWorkRecover() {
        // The position in milliseconds is kept so onPlayPrepared can seek back after the
        // description is fetched again. Per the pendingSeekPosition convention, 0 means no seek
        // and a value below 100 is read as a percentage.
        pendingSeekPosition = getCurrentPosition();
        polyvListener.notifyVideoViewRestart(true);
        disposeRequests();
        requestVideoVO();
    }

    /**
     * 网络出错回调，记录当前播放位置
     */
    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        // Remembers where the error happened so that a later restart through onNetWorkRecover
        // resumes there.
        pendingSeekPosition = getCurrentPosition();
    }

    @Override
    protected boolean onPlayInfo(int what, int extra) {
        // Stamps the start of each buffering period so its length can be measured when it ends.
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            // 开始缓存
            bufferStartTime = System.currentTimeMillis();
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            // 缓存结束
            if (seeking) {
                // Buffering that ends right after a seek clears the flag set in onPlaySeek and is
                // not reported.
                seeking = false;
                return true;
            }
            if (playType == PolyvPlayType.ONLINE_PLAY) {
                // Only the first buffering period of an online playback is reported, because only
                // resetState clears the flag.
                if (!bufferStatReported) {
                    bufferStatReported = true;
                    // For example, buffering that starts at 1000 and ends at 1350 reports 350 ms.
                    int keepTime = (int) (System.currentTimeMillis() - bufferStartTime);

                    // 上报缓冲耗时
                    PolyvVodQOSAnalytics.buffer(pid, videoId, keepTime, "",
                            "", PolyvVodQOSAnalytics.getQOSAnalyticsParam());
                }
            }
        }
        return true;
    }

    @Override
    protected boolean onPlayPrepared() {
        // A successful prepare clears the error state, so the next error starts the fallback chain
        // again from the full mp4 step.
        createMarquee();
        onErrorVar = null;
        offlineError = false;
        if (playType == PolyvPlayType.ONLINE_PLAY) {
            if (!loadingReported) {
                loadingReported = true;
                // Load time runs from the loadStartTime stamp taken in startPlayUrl. For example,
                // a stamp at 5000 and a prepare at 5800 report 800 ms.
                int keepTime = (int) (System.currentTimeMillis() - loadStartTime);

                PolyvVodQOSAnalytics.loading(pid, videoId, keepTime, "", "",
                        PolyvVodQOSAnalytics.getQOSAnalyticsParam());
            }
        } else if (playType == PolyvPlayType.LOCAL_PLAY) {
            // Local playback records a watch time instead of reporting load time.
            setLocalWatchTime();
        }

        setPlayerBufferingViewVisibility(GONE);
        if (polyvMediaController != null) {
            // The controller is told which bitrate ended up playing, which may differ from the one
            // requested after adjustBitRate or a fallback.
            polyvMediaController.setViewBitRate(videoId, bitRate.getNum());
        }
        // 如果设置过预设的 seek 位置，则预设 seek 到相应的播放位置重置
        if (pendingSeekPosition != 0) {
            // For example, duration 200000 with pending 50 seeks to 100000, while pending 30000
            // seeks straight to 30000. The value is cleared afterwards so the seek happens once.
            if (pendingSeekPosition < 100) { // pendingSeekPosition(0-100)
                seekTo(getDuration() * pendingSeekPosition / 100);
            } else { // pendingSeekPosition >= 100
                seekTo(pendingSeekPosition);
            }
            pendingSeekPosition = 0;
        }
        // 准备就绪后，判断是否自动播放
        if (autoPlay && !autoStartBlocked) {
            start();
            if (preloadPlay) {
                polyvListener.notifyOnPreloadPlay();
            }
        }
        return true;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="频道信息处理">

    /**
     * 请求频道信息
     */
    private void requestChannelInfo() {
        // Uses the stored userId and channelId. The Disposable is kept so that a new request or
        // destroy can cancel it. A marquee is sent to the listener only when parsing succeeds and
        // the channel yields one.
        channelSubscription = PolyvResponseExcutor.excute(
                PolyvCommonApiManager.getPolyvPlayerApi().getChannelJsonEncrypt(userId, channelId),
                String.class,
                new PolyvrResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        boolean success = parseChannelData(data);
                        if (success) {
                            //获取到了频道信息
                            PolyvLiveMarqueeVO marqueeVo = liveChannelVO.generateMarqueeVo();
                            if (marqueeVo == null)
                                return;
                            polyvListener.notifyGetMarqueeVo(marqueeVo);
                        }
                    }
                });
    }

    /**
     * 解析直播频道的数据
     *
     * @param channelData 直播频道的数据
     */
    private boolean parseChannelData(String channelData) {
        // The SDK client decodes the encrypted channel data before parsing. A parse failure
        // returns false and leaves liveChannelVO null.
        channelData = PolyvVodSDKClient.getInstance().getChannelData2String(channelData);
        liveChannelVO = PolyvGsonUtil.fromJson(PolyvLiveChannelVO.class, channelData);
        if (liveChannelVO == null) {
            return false;
        }
        // A positive report frequency replaces the play-stat interval. Zero or a negative value
        // keeps the current one.
        if (liveChannelVO.getReportFreq() > 0) {
            playStatInterval = liveChannelVO.getReportFreq();
        }
        PolyvCommonLog.d(TAG, "channle data :" + channelData + "   interval ：" + liveChannelVO.getReportFreq());
        return true;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="重写错误回调方法">
    @Override
    protected boolean onPlayError(int what, int extra) {
        // Once the view is destroyed, errors are ignored and false is returned.
        if (destroyFlag) return false;
        // The error is logged before anything else so it is recorded even when a fallback below
        // handles it.
        logPlayError(what);
        String dataSource = "";
        IMediaPlayer mediaPlayer = getMediaPlayer();
        if (mediaPlayer != null) {
            dataSource = mediaPlayer.getDataSource();
            // Only positive values are kept, so a failure at position 0 keeps the earlier last
            // position. The duration prefers the description's value in milliseconds over the
            // player's.
            long positon = mediaPlayer.getCurrentPosition();
            if (positon > 0) {
                lastPlayPosition = positon;
            }
            long dur = videoVO == null ? mediaPlayer.getDuration() : videoVO.getDuration2Millisecond();
            if (dur > 0) {
                lastDuration = dur;
            }
        } else if (videoVO != null) {
            videoVO.getDuration2Millisecond();
        }

        // 错误处理：依次尝试切换清晰度、线路；若都失败则发送统计
        if (onErrorVar == null) {
            // Created lazily and kept across retries, so the failed-bitrate list and the flags
            // build up until a prepare succeeds or resetState runs.
            onErrorVar = new PolyvOnErrorVar();
        }
        offlineError = false;
        if (playType == PolyvPlayType.ONLINE_PLAY) {
            // 普清、超清切换播放
            if (videoVO != null) {
                // First fallback: when the description marks a full mp4, it is tried once per
                // error state through setMp4Uri.
                if ("1".equals(videoVO.getFullmp4()) && !onErrorVar.isFullmp4OccurredError()) {
                    onErrorVar.setFullmp4OccurredError(true);
                    setMp4Uri();
                    return true;
                } else {
                    // Second fallback: the failing bitrate number is recorded, and the first
                    // bitrate from getBitRateList(dfNum), in list order, whose number has not
                    // failed is played. The mp4 flag is cleared so the full mp4 can be tried again
                    // at that bitrate.
                    onErrorVar.getErrorBitrateList().add(bitRate.getNum());
                    List<PolyvBitRate> bitRateList = PolyvBitRate.getBitRateList(videoVO.getDfNum());
                    for (PolyvBitRate value : bitRateList) {
                        if (!onErrorVar.getErrorBitrateList().contains(value.getNum())) {
                            onErrorVar.setFullmp4OccurredError(false);
                            bitRate = value;
                            startPlayUrl(true);
                            return true;
                        }
                    }
                    // 更换线路切换播放
                    if (changeCdnAndPlay()) {
                        return true;
                    }
                }
            }

            // The query is dropped before checking the suffix. For example, "a.mp4?pid=x" becomes
            // "a.mp4" and counts as an mp4 source.
            if (!TextUtils.isEmpty(dataSource)) {
                String tmpUrl = dataSource.contains("?") ? dataSource.substring(0, dataSource.indexOf("?")) : dataSource;
                if (tmpUrl.endsWith(".mp4")) {
                    if (!PolyvNetworkUtils.isConnected(mContext)) {
                        offlineError = true;
                    }
                }
            }

            // The QOS error is sent at most once per error state, and only the case without a
            // description sends a report carrying what, extra and the data source.
            if (!onErrorVar.isSendError()) {
                onErrorVar.setSendError(true);
                if (videoVO == null) {
                    PolyvVodQOSAnalytics.error(pid, videoId, "video_type_on_error_listener", "", "", "", "",
                            PolyvVodQOSAnalytics.getQOSAnalyticsParam(),
                            String.format(Locale.getDefault(), "video is null implErr:%d frameworkErr:%d", what, extra), dataSource);
                } else if ("1".equals(videoVO.getFullmp4())) {
                    onErrorVar.isFullmp4OccurredError();
                } else {
                    videoVO.getSeed();
                }
            }
            // 错误处理 结束
        }
        // Reached when no fallback is left, or for non-online play. Buffering is hidden, the
        // no-stream view is shown and polling stops.
        setPlayerBufferingViewVisibility(GONE);
        setNoStreamViewVisibility(VISIBLE);
        endPlayPolling();
        return true;
    }

    /**
     * The video id and play id come from the label stored in the SDK client rather than from the
     * fields, and stay empty when no label is stored.
     */
    private void logPlayError(int what) {
        String videoId = "";
        String playId = "";
        PolyvLogVideoLableVO polyvLogVideoLableVO = PolyvVodSDKClient.getInstance().getPolyvLogVideoLable();
        if (polyvLogVideoLableVO != null) {
            videoId = polyvLogVideoLableVO.getVideoId();
            playId = polyvLogVideoLableVO.getPlayId();
        }

        // 获取异常的code以及自定义码
        PolyvPlayError error = PolyvPlayError.toErrorObj(getCurrentPlayPath(), what, playMode);
        // The error code, built from the current play path, what and playMode, selects the message
        // that is logged under the play_token_no type.
        PolyvStatisticsBase statisticsBase = new PolyvStatisticsBase(videoId, playId,
                new PolyvLogFileBase("", PolyvErrorMessageUtils.getPlayErrorMessage(error.getErrorCode())),
                "play_token_no");
        PolyvLogsHelpers.addStaticsLog(statisticsBase);
    }

    @Override
    protected boolean onPlayCompelete() {
        // Only logs the final position and length. It returns true without further handling.
        IMediaPlayer mediaPlayer = getMediaPlayer();
        if (mediaPlayer != null) {
            PolyvCommonLog.e(TAG, "pos:" + getCurrentPosition() + "   length :" + getDuration());
        }
        return true;
    }

    @Override
    protected boolean onPlaySeek() {
        // The log reads the player directly, preferring the description's duration when one is
        // loaded.
        IMediaPlayer mediaPlayer = getMediaPlayer();
        if (videoVO == null) {
            Log.i(TAG, mediaPlayer.getCurrentPosition() + "/" + mediaPlayer.getDuration());
        } else {
            Log.i(TAG, mediaPlayer.getCurrentPosition() + "/" + videoVO.getDuration2Millisecond());
        }
        // Marks the seek so the next buffering-end event in onPlayInfo is skipped.
        seeking = true;

        return false;
    }

    /**
     * 校验视频的 id 是否是正确的格式
     *
     * @return boolean
     */
    @Override
    protected boolean isValidatePlayId() {
        // An id that fails the format check notifies an error before the false result is returned.
        boolean validate = PolyvUtils.validateVideoId(videoId);
        if (!validate) {
            polyvListener.notifyOnError(PolyvPlayError.toErrorObj("", 20014, 1001));
        }
        return validate;
    }

    /**
     * 点播的播放地址由setVideoURIFromSelf设置，此处返回null
     */
    @Override
    protected Uri createPlayUri() {
        // No URI is built here, because startPlayUrl and setMp4Uri pass the URL through
        // setVideoURIFromSelf.
        return null;
    }

    /**
     * vod无需使用自己的handler
     */
    @Override
    protected Handler createHandler() {
        // Returns null instead of a handler of its own.
        return null;
    }

    /**
     * vod可以在播放过程中移动视频
     */
    @Override
    protected boolean canMove() {
        // Returns true, so moving the video is allowed while it plays.
        return true;
    }

    @Override
    protected String getSDKVersion() {
        // The version string comes from the SDK client.
        return PolyvVodSDKClient.getInstance().getPolyvVodAndroidSdk();
    }

    @Override
    public boolean changeBitRate(int bitratePos) {
        // The position is stored and mapped to a bitrate, and then the whole description is
        // fetched again so playback restarts through prepareVideoPlay. A position with no bitrate
        // is caught there by checkBitRate. The result is always false.
        this.bitratePos = bitratePos;
        bitRate = PolyvBitRate.getBitRate(bitratePos);
        disposeRequests();
        requestVideoVO();
        return false;
    }

    @Override
    public boolean changeLines(int line) {
        // 不支持切换线路
        return false;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="获取数据">

    /**
     * 获取视频源
     *
     * @return 视频源
     */
    @Override
    public PolyvVideoVO getModleVO() {
        // Null before the first successful parse, after a parse failure and after destroy.
        return videoVO;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PPT配置相关接口">
    @Override
    public void bindPPTView(IPolyvPPTView pptView) {
        // Does nothing once destroy has cleared the wrapper.
        if (pptPlayWrapper != null) {
            pptPlayWrapper.bindPPTView(pptView);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="HLS的CDN支持">

    private void setMp4Uri() {
        // In auto mode the first mp4 link is used. Otherwise the link at the bitrate's list index
        // is used, and the pid is appended as the only query parameter.
        StringBuilder videoPath = new StringBuilder();
        if (bitRate == PolyvBitRate.ziDong) {
            videoPath.append(videoVO.getMp4().get(0));
        } else {
            videoPath.append(videoVO.getMp4().get(bitRate.getIndexByVideoUrlList()));
        }
        videoPath.append("?pid=")
                .append(pid);
        setVideoURIFromSelf(videoPath.toString());
    }

    private boolean changeCdnAndPlay() {
        // Needs a description and an iterator. Each attempt logs a change-CDN entry, and the
        // method returns false once every host has been tried.
        if (videoVO == null || cdnIterator == null) {
            return false;
        }
        PolyvCommonLog.d(TAG, "httpdns changeCdnTypePlay: ");
        PolyvStatisticsHttpdns statisticsBase = new PolyvStatisticsHttpdns(new PolyvLogFileBase("httpdns changeCdnTypePlay"), "httpdns_change_cdn");
        PolyvLogsHelpers.addStaticsLog(statisticsBase);
        if (!cdnIterator.hasNext()) {
            return false;
        }
        int videoType = videoVO.getVideoType();
        // Only types 2 and 3 switch CDN. The failed-bitrate list is cleared and the bitrate goes
        // back to the description's default, so every bitrate can fail once more on the new host.
        if (videoType == 3 || videoType == 2) {
            onErrorVar.getErrorBitrateList().clear();
            bitRate = PolyvBitRate.getBitRate(videoVO.getMyBr(), PolyvBitRate.ziDong);
            String cdnType = cdnIterator.next();
            PolyvCommonLog.d(TAG, "httpdns changeCdnTypePlay: defaultCdn:" + defaultCdn + "  cdnType:" + cdnType);

            PolyvStatisticsHttpdns statisticsBase1 = new PolyvStatisticsHttpdns(new PolyvLogFileBase("httpdns changeCdnTypePlay: defaultCdn:" + defaultCdn + "  cdnType:" + cdnType), "httpdns_change_cdn");
            PolyvLogsHelpers.addStaticsLog(statisticsBase1);
            // Entries that start with the default host are skipped by recursing, which moves the
            // iterator on. The recursion ends when the iterator is exhausted.
            if (cdnType.startsWith(defaultCdn)) {
                return changeCdnAndPlay();
            } else {
                // Set before the rewrite, so it stays true even when the rewrite fails.
                cdnChanged = true;
                if (rewriteHlsRoute(cdnType)) {
                    // Remembered so that the next rewrite can replace this host's route prefix
                    // with the following one.
                    this.cdnType = cdnType;
                    startPlayUrl(true);
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 播放
     */
    private void startPlayUrl(boolean autoPlay) {
        // Each URL start shows the slide view, sets the user agent for the pid, stores the
        // auto-play choice, stamps the load start and shows buffering before the URL is handed
        // over.
        polyvListener.notifyPPTShow(View.VISIBLE);
        // 设置 userAgent
        PolyvUAClient.generateUserAgent(pid, PolyvVodSDKClient.getInstance().getPolyvVodAndroidSdk());
        this.autoPlay = autoPlay;
        loadStartTime = System.currentTimeMillis();
        setPlayerBufferingViewVisibility(VISIBLE);
        String sign;
        long ts;
        // Types 1 and 3 play mp4, type 2 plays signed HLS and type 4 plays the source URL. Any
        // other type sets no URL.
        switch (videoVO.getVideoType()) {
            case 1:
            case 3:
                setMp4Uri();
                break;
            case 2:
                StringBuilder hlsIndexPath = new StringBuilder();
                // In auto mode the master index for the speed is used. Otherwise it is the entry
                // at the bitrate's list index in the normal or 1.5x list.
                if (bitRate == PolyvBitRate.ziDong) {
                    switch (hlsSpeedType) {
                        case SPEED_1X:
                            hlsIndexPath.append(videoVO.getHlsIndex());
                            break;
                        case SPEED_1_5X:
                            hlsIndexPath.append(videoVO.getHls15XIndex());
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (hlsSpeedType) {
                        case SPEED_1X:
                            hlsIndexPath.append(videoVO.getHls().get(bitRate.getIndexByVideoUrlList()));
                            break;
                        case SPEED_1_5X:
                            hlsIndexPath.append(videoVO.getHls15X().get(bitRate.getIndexByVideoUrlList()));
                            break;
                        default:
                            break;
                    }
                }
                // The SDK client signs the current time in milliseconds together with videoId. The
                // same ts value goes into the query so the sign matches it.
                ts = System.currentTimeMillis();
                sign = PolyvVodSDKClient.getInstance().getWebSignToString(String.valueOf(ts), videoId);
                hlsIndexPath.append("?ts=")
                        .append(ts)
                        .append("&sign=")
                        .append(sign)
                        .append("&pid=")
                        .append(pid);

                setVideoURIFromSelf(hlsIndexPath.toString());
                break;
            case 4:
                StringBuilder hlsPath = new StringBuilder()
                        .append(videoVO.getPlaySourceUrl())
                        .append("?pid=")
                        .append(pid);
                setVideoURIFromSelf(hlsPath.toString());
                break;
        }
    }

    /**
     * 重写hls路由选择url
     */
    private boolean rewriteHlsRoute(String cdn1) {
        // Any exception during the rewrite, such as a cdn shorter than two characters, is caught
        // and turned into false.
        try {
            List<String> hls = videoVO.getHls();
            List<String> hls2 = videoVO.getHls2();
            List<String> hls_backup = videoVO.getHls_backup();
            if (hls == null || hls2 == null || TextUtils.isEmpty(cdn1)) {
                return false;
            }
            // Only indices present in both lists are rewritten, so extra entries in the longer
            // list keep their old route and host.
            int length = Math.min(hls2.size(), hls.size());
            for (int i = 0; i < length; i++) {
                String oldIndex = hls.get(i);
                String oldHost = hls2.get(i);
                // The route is the first two characters of the host. For example, with cdn1
                // starting "xy", a bare index gets "?route=xy" appended, and an existing route
                // from the previous cdnType is swapped for "xy".
                if (oldIndex.contains("?route=")) {
                    String newRoute = oldIndex.replace("?route=" + cdnType.substring(0, 2), "?route=" + cdn1.substring(0, 2));
                    hls.set(i, newRoute);
                } else {
                    oldIndex += "?route=" + cdn1.substring(0, 2);
                    hls.set(i, oldIndex);
                }

                // Backup entries follow the same route rule, but only where the backup list is
                // long enough for this index.
                if (hls_backup != null && hls_backup.size() > i) {
                    String oldIndexBack = hls_backup.get(i);
                    if (oldIndexBack.contains("?route=")) {
                        String newRouteBack = oldIndexBack.replace("?route=" + cdnType.substring(0, 2), "?route=" + cdn1.substring(0, 2));
                        hls_backup.set(i, newRouteBack);
                    } else {
                        oldIndexBack += "?route=" + cdn1.substring(0, 2);
                        hls_backup.set(i, oldIndexBack);
                    }
                }

                // The host part of each second HLS link is replaced with the new CDN.
                String host = PolyvUtils.getUrlHost(oldHost);
                String newHost = oldHost.replace(host, cdn1);
                hls2.set(i, newHost);
            }

            return true;
        } catch (Exception e) {
            PolyvCommonLog.e(TAG, e.getMessage());
            return false;
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="生命周期">
    @Override
    public void release(boolean cleartargetstate) {
        // Releasing the player also stops subtitle display.
        super.release(cleartargetstate);
        if (srt != null) {
            srt.stop();
        }
    }

    @Override
    public void pause() {
        // Pausing the video pauses the slides too, so they stay in step.
        super.pause();
        if (pptPlayWrapper != null) {
            pptPlayWrapper.pause();
        }
    }

    @Override
    public void start() {
        // The slides restart whenever playback starts, including the auto start from
        // onPlayPrepared.
        super.start();
        if (pptPlayWrapper != null) {
            pptPlayWrapper.restart();
        }
    }

    @Override
    public void seekTo(int msec) {
        // The slides seek to the same position in milliseconds, including the pending seek applied
        // in onPlayPrepared.
        super.seekTo(msec);
        if (pptPlayWrapper != null) {
            pptPlayWrapper.seekTo(msec);
        }
    }

    @Override
    public void destroy() {
        // The requests are disposed before the base teardown so no response lands during it.
        // resetState runs after super.destroy, and the subtitle and slide helpers are released
        // last and nulled so that later calls skip them.
        PolyvCommonLog.d(TAG, "destory vod video");
        disposeRequests();
        super.destroy();
        resetState();

        if (srt != null) {
            srt.destroy();
            srt = null;
        }
        if (pptPlayWrapper != null) {
            pptPlayWrapper.destory();
            pptPlayWrapper = null;
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="必须设置的监听">
    @Override
    public void setOnPreloadPlayListener(IPolyvVodVideoViewPlayEvent.IPolyvOnPreloadPlayListener preloadPlayListener) {
        // Stored in the listener container, which fires it from onPlayPrepared when auto start
        // runs.
        polyvListener.setOnPreloadPlayListener(preloadPlayListener);
    }

    @Override
    public void setOnPPTShowListener(IPolyvVideoViewListenerEvent.OnPPTShowListener pptShowListener) {
        // Notified with VISIBLE when a URL starts and with INVISIBLE while a head ad or teaser
        // plays.
        polyvListener.setOnPPTShowListener(pptShowListener);
    }

    @Override
    public void setOnGetMarqueeVoListener(IPolyvVideoViewListenerEvent.OnGetMarqueeVoListener getMarqueeVoListener) {
        // Receives the marquee built from the channel data after requestChannelInfo succeeds.
        polyvListener.setOnGetMarqueeVoListener(getMarqueeVoListener);
    }

    @Override
    public void setOnVideoViewRestartListener(IPolyvVideoViewListenerEvent.OnVideoViewRestart videoViewRestartListener) {
        // Notified with true when the network recovers and the description is fetched again.
        polyvListener.setOnVideoViewRestartListener(videoViewRestartListener);
    }
    // </editor-fold>
}
