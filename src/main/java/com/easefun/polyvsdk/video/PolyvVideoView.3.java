/*
 * Sets up video playback for this view and recovers from playback failures. Each public setVid
 * variant ends in one private setVid that queues a background task. The task resets the player and
 * checks the vid, the account credentials, the bit rate, the speed type and the storage
 * permission. PlayStrategy then chooses local-file playback, an error report or online playback.
 * When online playback fails, playError works through a chain: the MP4 fallback once, then each
 * untried bit rate of the video, then one switch to another CDN route by rewriting the HLS URLs,
 * and only after that reports the error. onErrorVar, bitRate, cdnType and the exception position
 * and duration are shared between these paths, so each failure carries on from the fallbacks
 * already tried.
 */
package com.easefun.polyvsdk.video;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvQOSAnalytics;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.easefun.polyvsdk.question.PolyvQuestion;
import com.easefun.polyvsdk.srt.PolyvSRTHandler;
import com.easefun.polyvsdk.util.M3u8PathReformTask;
import com.easefun.polyvsdk.util.PolyvDnsUtil;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.vo.PolyvLogVideoLable;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsHttpdns;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsVideoPlay;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@SuppressWarnings({"rawtypes","unchecked"})
public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {
    // <editor-fold defaultstate="collapsed" desc="变量">

    private boolean isVidChanged = true;
    // Play id reused by local playback while the vid is unchanged; a fresh id from
    // PolyvSDKUtil.getPid() replaces it when the vid changes or this is empty.
    private String lastPlayId = "";
    // Vid from the previous setVid task, compared against the next one to set isVidChanged.
    private String lastVid = "";

    //画中画相关组件
    private PolyvAuxiliaryVideoView mAuxiliaryVideoView = null;

    // 是否自动播放
    private boolean isAutoPlay = true;
    // 视频播放出错记录对象
    private PlayErrorRecord onErrorVar = null;
    // 播放完毕标记，播放异常后自动播放完毕，防止播放进度被修改
    private boolean isExceptionCompleted = false;
    // 播放异常时的播放位置
    private long exceptionPosition = 0L;
    // 播放异常时的播放时长
    private long exceptionDuration = -1;

    // 播放id
    @NonNull
    private String playId = "";
    // 视频id
    @NonNull
    private String videoId = "";

    // Bit rate currently in use. playError and changeCdnTypePlay overwrite it before they restart
    // playback, so later error reports carry the rate of the latest attempt.
    private PolyvBitRate bitRate = PolyvBitRate.ziDong;
    // 播放类型
    private PlayType playType = PlayType.IDLE;
    // Video metadata. getDuration prefers it over the player, and the CDN fallback rewrites its
    // HLS lists in place.
    private PolyvVideoVO video = null;

    // 音视频模式
    private String priorityMode = "video";
    // Mode actually used after the change-mode listener has had its say; priorityMode is only the
    // preference.
    private String currentMode = "video";
    private ArrayList<LogAttachment> optionParams = null;//播放附加参数
    //cdn 类型
    private String cdnType;
    private String defaultCdn;
    // Only takes the value of cdnNext after a route switch has rewritten the URLs successfully.
    private int currentRoute = 1;
    // Counts every route entry taken from cdnTypesIterator, including entries skipped because they
    // match defaultCdn.
    private int cdnNext;
    // Remaining candidate routes. Each entry is used at most once, because changeCdnTypePlay only
    // ever advances it.
    private Iterator<String> cdnTypesIterator;
    //是否切换线路
    private boolean hasChangeCdn;

    // 中断标记
    private boolean interruptFlag = false;
    // When true, setVid returns at once and nothing is queued.
    private boolean isDestroy = false;

    private final Context mContext;
    private final PlayPolling playPolling;
    private final PolyvSRTHandler polyvSRT;
    private final PolyvQuestion polyvQuestion;

    // When true, changeCdnTypePlay declines to switch routes at all.
    private boolean hasChangeRoute;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="播放错误处理">
    private void playError(final IMediaPlayer iMediaPlayer, final int frameworkErr, final int implErr, final PolyvVideoVO videoVO, String playId, String vid, boolean isCompleted) {
        // Fallback values used when there is no player: an empty URL and position 0.
        String playUrl = "";
        long currentPosition = 0;
        long duration;
        if (iMediaPlayer != null) {
            playUrl = iMediaPlayer.getDataSource();
            currentPosition = iMediaPlayer.getCurrentPosition();
            // Only positive readings overwrite the saved values, so an error that reports 0 does
            // not wipe the position captured by an earlier error.
            if (currentPosition > 0) {
                exceptionPosition = currentPosition;
            }
            // The duration from the video metadata is preferred; the player's own duration is used
            // only when there is no metadata.
            duration = videoVO == null ? iMediaPlayer.getDuration() : videoVO.getDuration2Millisecond();
            if (duration > 0) {
                exceptionDuration = duration;
            }
        } else {
            duration = videoVO != null ? videoVO.getDuration2Millisecond() : 0L;
        }

        isExceptionCompleted = isCompleted;
        if (onErrorVar == null) {
            onErrorVar = new PlayErrorRecord();
        }
        // 保存播放位置
        saveVideoProgress(vid, (int) currentPosition);

        // These lines go to the error listener and the log upload, whatever branch ends this
        // method.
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
                    // The MP4 fallback runs once per error record. It needs a video that offers
                    // full MP4, no CDN switch yet, and a video type other than 3.
                    if (videoVO.getFullmp4() == 1 && !onErrorVar.isMp4Tried() && !hasChangeCdn && videoVO.getVideoType() != 3) {
                        // 播放mp4容错
                        onErrorVar.setMp4Tried(true);
                        playNetMP4Video(true);
                        return;
                    }
                    // 码率容错
                    onErrorVar.getFailedBitRates().add(bitRate.getNum()); // 记录无法播放的码率

                    List<PolyvBitRate> bitRateList = PolyvBitRate.getBitRateList(videoVO.getDfNum());
                    // Picks the first rate in the video's list that has not failed yet. For
                    // example, with rates [a, b, c] and a failed, b is played. mp4Tried is reset
                    // so the new rate can use the MP4 fallback again.
                    for (PolyvBitRate bitRate : bitRateList) {
                        if (!onErrorVar.getFailedBitRates().contains(bitRate.getNum())) {
                            onErrorVar.setMp4Tried(false);
                            PolyvVideoView.this.bitRate = bitRate;
                            playNetVideo(true);
                            return;
                        }
                    }
                    // Reached only once every bit rate of the video has failed; a successful route
                    // switch restarts playback and ends the handling here.
                    if (changeCdnTypePlay())
                        return;

                }
                // MP4/MP3格式播放出错时直接结束播放
                if (!TextUtils.isEmpty(playUrl)) {
                    String playPath = playUrl;
                    if (playUrl.contains("?")) {
                        playPath = playUrl.substring(0, playUrl.indexOf("?"));
                    }
                    if (playPath.endsWith(".mp4") || playPath.endsWith(".mp3")) {
                        isExceptionCompleted = true;
                        setPlayerBufferingViewVisibility(View.GONE);
                        PolyvQOSAnalytics.error(playId, vid, "load_video_failure", PolyvQOSAnalytics.getQOSAnalyticsParam(), String.format(Locale.getDefault(), "%s implErr[%d] frameworkErr[%d]", playUrl, implErr, frameworkErr));
                        // 网络IP分析
                        PolyvLogFile.extractPingAndLauncher(playPath,
                                new PolyvStatisticsVideoPlay(playId, vid, bitRate.getNum(), "mp4HostIPAnalysis", String.valueOf(20001)),
                                null, exception, optionParams);
                        callOnErrorListener(iMediaPlayer, frameworkErr, implErr, playId, vid, bitRate.getNum(), null, exception, optionParams);
                        return;
                    }
                }

                // The QOS failure is sent only once per error record, so repeated errors of one
                // playback are not reported again.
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
            // A null download directory is logged as an empty path.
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

        // Without video metadata or a route list there is nothing to switch to.
        if (video == null || cdnTypesIterator == null) {
            return false;
        }

        PolyvCommonLog.d("PolyvVideoView", "httpdns changeCdnTypePlay: ");
        if (!cdnTypesIterator.hasNext()) {
            return false;
        }
        // Route switching is attempted only for video types 2 and 3.
        if (video.getVideoType() != 3 && video.getVideoType() != 2)
            return false;
        // The new route starts afresh: failed rates are cleared and the bit rate goes back to the
        // video's own one, or ziDong when that is unknown.
        onErrorVar.getFailedBitRates().clear();
        this.bitRate = PolyvBitRate.getBitRate(video.getMyBr(), PolyvBitRate.ziDong);

        String cdnType = cdnTypesIterator.next();
        cdnNext += 1;
        String msg = "httpdns changeCdnTypePlay: defaultCdn:" + defaultCdn + "  cdnType:" + cdnType;
        PolyvCommonLog.d("PolyvVideoView", msg);

        ArrayList<String> list = new ArrayList<>();
        list.add(msg);
        PolyvLogFile.extractLogcatAndLauncher(new PolyvStatisticsHttpdns(playId, videoId, "httpdnsChangeCDN"),
                null, list, optionParams);
        // Entries that start with the default route are skipped by recursion. The depth is bounded
        // by the entries left in the iterator, and currentRoute still reflects only successful
        // switches.
        if (cdnType.startsWith(defaultCdn)) {
            // 不能用defaultCdn，只能获取新线路
            return changeCdnTypePlay();
        }
        // Set before the rewrite, so even a failed rewrite blocks the MP4 fallback in later
        // errors.
        hasChangeCdn = true; //true代表已经切过线路
        if (!recreateHlsData(cdnType)) {
            return false;
        }
        // Only a successful rewrite commits the new route number and route name; the old cdnType
        // is still needed by recreateHlsData until this point.
        currentRoute = cdnNext;
        this.cdnType = cdnType;
        playNetVideo(true);// 重新播放
        return true;
    }


    @Override
    public int getCurrentPosition() {
        // After an error-completed playback the player may report 0. The position captured in
        // playError is then returned instead.
        int currentPosition = super.getCurrentPosition();
        if (currentPosition <= 0 && isExceptionCompleted()) {
            // 播放错误后无法获取到播放时长和播放进度，使用错误发生时的参数
            return (int) exceptionPosition;
        }
        return currentPosition;
    }

    @Override
    public int getDuration() {
        // Metadata always wins when present; the player and the captured exception duration are
        // used only without metadata.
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
        try {
            if (video == null) {
                return false;
            }

            List<String> hls = video.getHls();
            List<String> hls2 = video.getHls2();
            List<String> hls_backup = video.getHls_backup(); // 备用地址
            // hls_backup may be null; it is then simply left out of the rewrite.
            if (hls == null || hls2 == null || TextUtils.isEmpty(cdnType)) {
                return false;
            }

            // Only index pairs present in both lists are rewritten; any extra entries in the
            // longer list stay as they are.
            int length = Math.min(hls2.size(), hls.size());

            for (int i = 0; i < length; i++) {
                String hls_i = hls.get(i);
                String hls2_i = hls2.get(i);
                // An existing route query is swapped by its two-character value. For example, an
                // old route "ab..." and a new one "cd..." turn "?route=ab" into "?route=cd". If
                // the URL's value is not the old route's prefix, the replace changes nothing.
                if (hls_i.contains("?route=")) {
                    hls.set(i, hls_i.replace("?route=" + this.cdnType.substring(0, 2), "?route=" + cdnType.substring(0, 2)));
                } else {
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

                // In hls2 the whole host is replaced by the route string itself rather than by a
                // query.
                hls2.set(i, hls2_i.replace(PolyvDnsUtil.getUrlHost(hls2_i), cdnType));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public void setVidWithStudentId(@NonNull String vid, @NonNull String viewerId) {
        // The vid is set before the viewer id here, while the strategy variants below set the
        // viewer id first.
        setVid(vid);
        setViewerId(viewerId);
    }

    // <editor-fold defaultstate="collapsed" desc="setVid">
    @Override
    public void setVid(@NonNull String vid) {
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
        // isMp3 maps to play mode 3 and otherwise to 1. These are the same mode values
        // setVidByStrategy passes through unchanged, so mode 3 also triggers the storage
        // permission check in the setVid task.
        setVid(vid, bitrate, isMp3 ? 3 : 1, hlsSpeedType, false);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="setVidByStrategy">

    /**
     * 以下setVidByStrategy是增加设置播放策略的函数
     */
    @Override
    public void setVidByStrategy(String vid, int playMode) {
        setVidByStrategy(vid, PolyvBitRate.ziDong.getNum(), playMode);
    }

    @Override
    public void setVidByStrategyWithStudentId(String vid, int playMode, String viewerId) {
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
        // Strategy calls always use 1x HLS speed and are not PPT videos.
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
        // Same as the MP3/normal mapping above, but flagged as a PPT video for initSetting.
        setVid(vid, bitrate, isMp3 ? 3 : 1, Video.HlsSpeedType.SPEED_1X, true);
    }

    private void gotoPlayLocalVideo(@NonNull String vid, @NonNull PolyvBitRate bitrate, @NonNull Video.HlsSpeedType hlsSpeedType, @NonNull String videoLocalPath) {
        // Set while a setVid task is in progress; a pending local start is dropped.
        if (interruptFlag)
            return;
        lastPlayId = isVidChanged || TextUtils.isEmpty(lastPlayId) ? PolyvSDKUtil.getPid() : lastPlayId;
        // The pool id is the part of the vid before the first underscore, so "abc123_d" gives
        // "abc123". A vid with no underscore makes indexOf return -1 and substring throw.
        String videoPoolId = vid.substring(0, vid.indexOf("_"));

        PolyvVideoVO videoVO = null;
        File videoLocalDir = new File(videoLocalPath).getParentFile();
        // Metadata is looked up next to the video file as "<pool>_<rate>.json". For example, pool
        // "abc123" with rate number 2 gives "abc123_2.json".
        String videoJsonFile = videoPoolId + "_" + bitrate.getNum() + ".json";
        String videoJsonFilePath = videoLocalDir + File.separator + videoJsonFile;
        videoVO = VideoInnerUtil.loadVideoVO(vid, videoJsonFilePath);
        // When no JSON file can be loaded, the metadata saved in the download database is used
        // instead.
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

        // Audio mode is offered only when the video has an audio path; otherwise video is forced.
        // The listener may still change the result.
        currentMode = video != null && video.hasAudioPath() ? priorityMode : "video";
        currentMode = callOnChangeMode(currentMode);

        // This list is local and is given to the player; the optionParams field used in error logs
        // is not touched here.
        ArrayList<LogAttachment> optionParams = new ArrayList<>();
        optionParams.add(new LogAttachment(1, "device_type", "1"));
        optionParams.add(new LogAttachment(1, "videopool_id", videoPoolId));
        optionParams.add(new LogAttachment(1, "signature", PolyvSDKClient.getInstance().getVideoPoolIdSignToString(videoPoolId)));
        // Local playback passes "local" as the key token instead of a fetched token.
        optionParams.add(new LogAttachment(1, "key_token", "local"));
        optionParams.add(getAutoPlayPlayerOption(isAutoPlay));

        setVideoURIFromSelf(videoLocalPath, optionParams);

    }


    private void setVid(@NonNull final String vid, final int bitrate, final int playMode, @NonNull final Video.HlsSpeedType hlsSpeedType, final boolean isPPTVido) {
        // A destroyed view ignores new vids.
        if (isDestroy)
            return;
        //设置日志视频标签
        PolyvSDKClient.getInstance().setPolyvLogVideoLable(new PolyvLogVideoLable(vid, ""));
        removeRenderView();

        // The M3u8 path task and the play task are both handed to the view's executor, so the
        // checks below run off the calling thread.
        executorServiceExecute(new M3u8PathReformTask(mContext));
        executorServiceExecute(new Runnable() {
            @Override
            public void run() {
                interruptFlag = false;
                // Setting the same vid again keeps isVidChanged false, which disables polling and
                // lets local play reuse the previous play id.
                if (!TextUtils.isEmpty(lastVid) && lastVid.equals(vid)) {
                    isVidChanged = false;
                } else {
                    isVidChanged = true;
                }
                playPolling.setEnabled(isVidChanged);
                lastVid = vid;
                // The previous playback is released and the properties reset before any check, so
                // a failing check still leaves the view stopped.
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

                // Unless multi-account mode is on, the first ten characters of the vid must equal
                // the user id.
                if (!PolyvSDKClient.getInstance().mutilAccount && !PolyvSDKClient.getInstance().getUserId().equals(vid.substring(0, 10))) {
                    callOnVideoPlayErrorListener(20009, playId, vid);
                    setPlayerBufferingViewVisibility(View.GONE);
                    return;
                }

                // An unknown bit rate number gives null here and ends with an error report.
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

                // Mode 3 without write permission fails only when the download directory lies
                // outside this app's own Android/data directory on external storage.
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
                // Mode 2 plays a local file, modes 3 to 8 each report their own error code with
                // the strategy's messages, and every other value plays online.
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

// </editor-fold>

}
