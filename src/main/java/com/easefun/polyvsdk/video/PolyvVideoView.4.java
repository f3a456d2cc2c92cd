/*
 * Resolves a video id into playback: fetches the video's network description, checks it step by
 * step, and either reports a numbered error through the listener callbacks or stores the chosen
 * parameters and starts playback. gotoPlayNetVideo runs the whole path in order: it picks a play
 * id, makes a timed description request, checks the result type, flow and status, resolves the bit
 * rate, and checks the URLs for each video type (type 3 also requests a token). It then loads
 * questions and subtitles, calls setVideoParam, and plays either the main video or the auxiliary
 * view first. interruptFlag is checked again after each request returns, so a stop that arrives
 * mid-flow ends the method quietly. The remaining methods read or set the mode, buffer, auto-play
 * and logging fields.
 */
package com.easefun.polyvsdk.video;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvQOSAnalytics;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.easefun.polyvsdk.net.PolyvNetVideoJSONRequest;
import com.easefun.polyvsdk.net.PolyvNetVideoJSONRequestResult;
import com.easefun.polyvsdk.net.PolyvTokenResult;
import com.easefun.polyvsdk.question.PolyvQuestion;
import com.easefun.polyvsdk.service.PolyvHttpDnsCache;
import com.easefun.polyvsdk.srt.PolyvSRTHandler;
import com.easefun.polyvsdk.util.PolyvSharedPrefs;
import com.easefun.polyvsdk.util.PolyvUtils;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.vo.PolyvTokenVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsToken;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsVideoJSON;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds the per-playback state that gotoPlayNetVideo fills in. The getters below return these
 * fields directly, with no copying or recomputation.
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {
    protected final static String TAG = "PolyvVideoView";
    protected final static String GETVIDEOJSON = "getVideoJSON";
    protected final static String LOADVIDEOJSONFAILURE = "load_videojson_failure";
    protected final static String GETTOKEN = "getToken";
    protected final static String LOADVIDEOTOKENFAILURE = "load_videotoken_failure";
    /**
     * Together with lastPlayId, decides whether gotoPlayNetVideo reuses the previous play id. It
     * starts as true, so the first call always generates a fresh id.
     */
    private boolean isVidChanged = true;
    /**
     * An empty value forces a new play id even when isVidChanged is false.
     */
    private String lastPlayId = "";
    private String currentPlayPath;

    /**
     * When this is null, playNetVideo runs directly even if withThePPTMode is true.
     */
    private PolyvAuxiliaryVideoView mAuxiliaryVideoView = null;
    /**
     * This flag and isOpenAd are read only when withThePPTMode is true and mAuxiliaryVideoView is
     * non-null.
     */
    private boolean isOpenTeaser = false;
    private boolean isOpenAd = false;
    /**
     * Passed to every playNetVideo call in this class, and also returned by the deprecated
     * isStartOnPrepared.
     */
    private boolean isAutoPlay = true;
    /* 视频的数据 */
    private String playId = "";
    private String videoId = "";

    private PolyvTokenVO tokenVO = null;

    /**
     * setPriorityMode normalizes any input to one of these two constants.
     */
    private static final String PRIORITY_MODE_AUDIO = "audio";
    private static final String PRIORITY_MODE_VIDEO = "video";

    private String priorityMode = PRIORITY_MODE_VIDEO;
    private boolean mayChangeMode = true;
    private String currentMode = PRIORITY_MODE_VIDEO;

    /**
     * Passed as the second argument to startTimeoutCountdown for countdown id 14, which is started
     * before the description request.
     */
    private int loadVideoJsonSendElogTime = 10;
    /**
     * Reset to 0 before each request, then set to the elapsed time in seconds.
     */
    private float loadVideoJsonTime;
    /**
     * Initially null. It is attached to the error reports for result types 3 and 4 of both the
     * description request and the token request.
     */
    private ArrayList<LogAttachment> optionParams = null;

    /**
     * When true, gotoPlayNetVideo returns without firing an error and without hiding the buffering
     * view.
     */
    private boolean interruptFlag = false;
    /**
     * Read in the subtitle-prepared callback so that no event is forwarded after destroy.
     */
    private boolean isDestroy = false;

    /**
     * The default is 15 * 1024 * 1024 = 15,728,640 bytes.
     */
    private long maxBuffer = 15 * 1024 * 1024;
    /**
     * Cleared at the start of each gotoPlayNetVideo call.
     */
    private boolean hasChangeCdn;

    private boolean enableLocalViewLog;

    private final Context mContext;
    private final PolyvSRTHandler polyvSRT;
    private final PolyvQuestion polyvQuestion;

    /**
     * 从获取网络视频json开始， 中间会直接调到播放视频功能
     */
    private void gotoPlayNetVideo(@NonNull String vid, @NonNull PolyvBitRate bitRate, @NonNull Video.HlsSpeedType hlsSpeedType, final boolean withThePPTMode) {
        // Checked before any state changes, so an interrupted call leaves lastPlayId and the
        // timers untouched.
        if (interruptFlag)
            return;

        hasChangeCdn = false;

        setPlayerBufferingViewVisibility(View.VISIBLE);

        // 视频未切换时沿用上次的播放ID
        String pid;
        // If the vid changed, or no earlier id exists, a new id is generated; otherwise the
        // previous one is kept, so repeated loads of the same video share one play id.
        if (isVidChanged || TextUtils.isEmpty(lastPlayId)) {
            pid = PolyvSDKUtil.getPid();
        } else {
            pid = lastPlayId;
        }
        // Stored so that the next call for an unchanged vid reuses this id.
        lastPlayId = pid;

        // 开始获取视频json计时
        long getVideoJsonTimeStart = System.currentTimeMillis();
        loadVideoJsonTime = 0f;
        // Countdown 14 brackets the description request; it is stopped right after the request
        // unless an interrupt returns first.
        startTimeoutCountdown(14, loadVideoJsonSendElogTime);

        ArrayList<String> errors = new ArrayList<>();
        ArrayList<String> infos = new ArrayList<>();
        // The request fills errors and infos. These lists are logged and reported only when the
        // result type is 3 or 4.
        PolyvNetVideoJSONRequestResult result = PolyvNetVideoJSONRequest.requestVideoJSONFromSecure(mContext, vid, errors, infos);
        if (interruptFlag)
            return;
        stopTimeoutCountdown(14);
        // 结束获取视频json计时
        long totalGetVideoJsonTime = (System.currentTimeMillis() - getVideoJsonTimeStart);
        // Converts milliseconds to seconds; for example, 2350 ms becomes 2.35f.
        loadVideoJsonTime = totalGetVideoJsonTime / 1000f;

        callOnGetVideoJsonTime(totalGetVideoJsonTime);
        // Result type 2 reports 20003 with just pid and vid. Types 3 and 4 log the collected lines
        // and report 30029 or 30030 with statistics, and type 4 also sends a QOS error. Any other
        // type continues to the description checks.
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
        // Adjusts the HTTP DNS cache from the description's TTL before any further checks.
        changeIfOpenHttpDns(videoPoJo);

        // The two flow flags are checked in order, and outflow wins when both are set.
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

        // The status reaches the listener before it is checked, so even a rejected status (below
        // 60, error 20011) is still reported.
        callOnVideoStatusListener(videoPoJo.getStatus());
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
            // ziDong takes the saved preference first, then the description's own rate with ziDong
            // as the fallback. An explicit rate is saved for later ziDong calls. The result is
            // then capped at getDfNum; for example, a rate numbered 3 with dfNum 2 becomes
            // getBitRate(2).
            if (bitRate == PolyvBitRate.ziDong) {
                resultBitrate = PolyvSharedPrefs.getBitRate(mContext);
                if (resultBitrate == null)
                    resultBitrate = PolyvBitRate.getBitRate(videoPoJo.getMyBr(), PolyvBitRate.ziDong);
            } else {
                resultBitrate = bitRate;
                PolyvSharedPrefs.saveBitRate(mContext, resultBitrate);
            }
            if (resultBitrate.getNum() > videoPoJo.getDfNum()) {
                resultBitrate = PolyvBitRate.getBitRate(videoPoJo.getDfNum());
            }
            // Covers getBitRate returning null after the cap, falling back to the minimum bit
            // rate.
            if (resultBitrate == null) {
                resultBitrate = PolyvBitRate.getMinBitRate();
            }

            // 空文件处理
            boolean isExistFileSizeIsZero = false;
            // A single zero-size entry anywhere in the list is enough to enable the size fallback
            // below.
            for (Long fileSize : videoPoJo.getFileSizeList()) {
                if (fileSize == 0) {
                    isExistFileSizeIsZero = true;
                    break;
                }
            }
            if (isExistFileSizeIsZero) {
                // ziDong is looked up as liuChang. If the size is below 1, the loop scans from
                // liuChang's number up to dfNum inclusive and takes the first rate whose size is
                // greater than 0; if none is found, liuChang is kept.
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
                    // At 1.5x, ziDong needs a non-empty index URL (30003), while an explicit rate
                    // needs a list at least as long as its number. For example, rate number 3 with
                    // only 2 entries gives 30004.
                    if (TextUtils.isEmpty(videoPoJo.getHls15XIndex())) {
                        Log.e(TAG, "hls 15x index empty");
                        callOnVideoPlayErrorListener(30003, pid, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                } else {
                    List<String> hls15x = videoPoJo.getHls15X();
                    if (hls15x.size() == 0 || hls15x.size() < resultBitrate.getNum()) {
                        Log.e(TAG, "hls 15x error");
                        callOnVideoPlayErrorListener(30004, pid, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                }
            }
            // Video types outside 1 to 4 skip every URL check in this switch.
            switch (videoPoJo.getVideoType()) {
                case 1:
                    // 验证链接数量
                    List<String> mp4 = videoPoJo.getMp4();
                    int linkNum = mp4.size();
                    // For type 1, the mp4 link count must equal dfNum exactly, so both too few and
                    // too many links give 20017.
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

                    // For type 2, an explicit rate at 1.5x whose entry at getIndexByVideoUrlList
                    // is empty is rejected with 30005; ziDong is exempt from this check.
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

                    // hls2Url is assigned only for an explicit rate at 1x, so its URL check runs
                    // only in that case.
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
                            // The URL object is built only as a syntax check and then discarded; a
                            // failure gives 30016.
                            new URL(hls2Url);
                        } catch (MalformedURLException e) {
                            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                            callOnVideoPlayErrorListener(30016, pid, vid);
                            setPlayerBufferingViewVisibility(View.GONE);
                            return;
                        }
                    }
                    try {
                        // The index URL is always checked, and a malformed one gives 30013.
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
                    // Captured once and used both in the log lines and in the time-gap check after
                    // the token request.
                    long currentTimeMillis = System.currentTimeMillis();
                    tokenInfos.add("device time millis " + PolyvUtils.parseTimeMillis(currentTimeMillis));
                    tokenInfos.add("videojson database save time " + PolyvUtils.parseTimeMillis(videoPoJo.getSaveTimeMillis()));
                    // The token request combines the viewer identity getters with the
                    // description's timestamp and collects its own error and info lists.
                    PolyvTokenResult tokenResult = PolyvVideoTokenRequest.requestToken(mContext, videoPoJo.getVid(), getViewerId(), getViewerName(),
                            getViewerParam(), videoPoJo.getTimestamp(), tokenErrors, tokenInfos);
                    if (interruptFlag)
                        return;
                    // Uses the same result-type mapping as the description request, but with codes
                    // 20003, 30027 and 30028 and the token statistics type.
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
                    // For example, a device time of 1,000,700,000 and a timestamp of 1,000,000,000
                    // give a gap of 700,000, which exceeds the limit and is written to the log
                    // file. Playback still continues.
                    if (timeChasm > 600000) {
                        tokenInfos.add("token time chasm " + currentTimeMillis + " - " + videoPoJo.getTimestamp() + " = " + timeChasm + " > 600000");
                        PolyvLogFile.launcher(new PolyvStatisticsToken(pid, vid, "tokenTimeChasm"), tokenErrors, tokenInfos);
                    }
                    // tokenVO is assigned only for type 3; the other video types leave its
                    // previous value unchanged.
                    tokenVO = tokenResult.getTokenVO();

                    // This is the same empty 1.5x entry check as type 2, but it runs only after a
                    // token has been obtained.
                    if (resultBitrate != PolyvBitRate.ziDong && hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X && TextUtils.isEmpty((String) videoPoJo.getHls15X().get(resultBitrate.getIndexByVideoUrlList()))) {
                        Log.e(TAG, String.format("1.5倍%s码率视频正在编码中，请稍后再试", resultBitrate.getName()));
                        callOnVideoPlayErrorListener(30005, pid, vid);
                        setPlayerBufferingViewVisibility(View.GONE);
                        return;
                    }
                    break;
                }
                case 4:
                    String playSourceUrl = videoPoJo.getPlaySourceUrl();
                    // For type 4, only the presence of the play source URL is checked; its syntax
                    // is not validated.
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
            // If polyvQuestion is null, hasQuestion stays true and playback goes on. A false
            // result stops the flow with the buffering view hidden and no error callback.
            if (polyvQuestion != null) {
                hasQuestion = polyvQuestion.loadNetQuestion(pid, videoPoJo);
                if (interruptFlag)
                    return;
            }
            if (!hasQuestion) {
                setPlayerBufferingViewVisibility(View.GONE);
                return;
            }

            if (polyvSRT != null) {
                // The listener is registered before load starts, and it drops the event once the
                // view is destroyed or interrupted.
                polyvSRT.setOnVideoSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {
                    @Override
                    public void onVideoSRTPrepared() {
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
                // Without withThePPTMode the auxiliary view is ignored entirely, even if it is
                // set.
                playNetVideo(isAutoPlay);
            }
            // 否则视视频是否有广告和片头，决定先播放辅助视频还是直接播放视频
            else if (mAuxiliaryVideoView == null) {
                playNetVideo(isAutoPlay);
            } else {
                mAuxiliaryVideoView.setData(videoPoJo);
                // An ad played first takes priority over the teaser. Either one hides the PPT live
                // view and hands control to the auxiliary view through playNext; otherwise the
                // auxiliary view is hidden and the main video plays.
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

    private void changeIfOpenHttpDns(PolyvVideoVO videoPoJo) {
        if (videoPoJo == null)
            return;
        // Keep-alive is on only when the TTL is at least 600. The timeout converts the TTL from
        // seconds to milliseconds; for example, a TTL of 300 gives 300000 ms with keep-alive off.
        PolyvHttpDnsCache.getInstance().setKeepAlive(videoPoJo.getHttpTTL() >= 600);
        PolyvHttpDnsCache.getInstance().setCacheTimeout(TimeUnit.SECONDS.toMillis(videoPoJo.getHttpTTL()));
    }

    /**
     * 获取视频的vid
     */
    @Override
    public String getCurrentVid() {
        // Returns the same field as getCurrentVideoId.
        return videoId;
    }

    @Override
    public String getCurrentVideoId() {
        return videoId;
    }

    @Override
    @Deprecated()
    public void setStartOnPrepared(boolean startOnPrepared) {
        // A deprecated alias that delegates to setAutoPlay, so it pairs with isStartOnPrepared,
        // which reads isAutoPlay.
        setAutoPlay(startOnPrepared);
    }

    /**
     * 设置视频缓存大小(默认15M)
     */
    @Override
    public void setMaxBuffer(long maxBuffer) {
        // The value is stored without a range check; zero or negative values are accepted as
        // given.
        this.maxBuffer = maxBuffer;
    }

    @Override
    @Deprecated()
    public boolean isStartOnPrepared() {
        return isAutoPlay;
    }

    @Override
    public void setPriorityMode(String priorityMode) {
        // mayChangeMode defaults to true.
        setPriorityMode(priorityMode, true);
    }

    @Override
    public void setPriorityMode(String priorityMode, boolean mayChangeMode) {
        // The match is case-sensitive: "AUDIO", null or any other value becomes the video mode.
        if (priorityMode != null && priorityMode.equals(PRIORITY_MODE_AUDIO)) {
            this.priorityMode = PRIORITY_MODE_AUDIO;
        } else {
            this.priorityMode = PRIORITY_MODE_VIDEO;
        }
        // Stored regardless of which mode was chosen.
        this.mayChangeMode = mayChangeMode;
    }

    @Override
    public String getCurrentMode() {
        // currentMode starts as the video mode, and no method in this class changes it.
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
        // Delegates to the two-argument overload with 1 as the second argument.
        changeMode(newMode, 1);
    }

}
