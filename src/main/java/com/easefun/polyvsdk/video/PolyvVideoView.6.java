/*
 * Turns a loaded video record into a playable URL and hands it to the player, choosing audio or
 * video mode, the file-type branch, bitrate entry, HLS speed variant and CDN route. playNetVideo
 * is the entry point: it settles the mode, builds an MP4, signed HLS, encrypted HLS or
 * direct-source URL, rewrites it for the current route, and passes it with log attachments to
 * setVideoURIFromSelf. The route fields currentRoute, hasChangeRoute and hasChangeCdn are shared
 * by the three URL rewriters; changeRoute updates them on the executor, releases the player and
 * replays. getPlayPathWithBitRate repeats the URL building for any bitrate without starting
 * playback.
 */
package com.easefun.polyvsdk.video;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.service.PolyvHttpDnsCache;
import com.easefun.polyvsdk.util.PolyvDnsUtil;
import com.easefun.polyvsdk.vo.PolyvTokenVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * 使用视频播放自定义view
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {
    // <editor-fold defaultstate="collapsed" desc="变量">

    private String playId = "", videoId = "";
    /**
     * Route rewriting in the three *WithRoute helpers happens only while hasChangeRoute is true
     * and hasChangeCdn is false; changeRoute is the only code here that sets them that way.
     */
    private boolean hasChangeCdn, hasChangeRoute;
    /**
     * With ziDong the single index URL is used; any other value picks an entry from the
     * per-bitrate URL lists via getIndexByVideoUrlList().
     */
    private PolyvBitRate bitRate = PolyvBitRate.ziDong;
    private Video.HlsSpeedType hlsSpeedType = Video.HlsSpeedType.SPEED_1X; //hls视频默认的倍速
    private PlayType playType = PlayType.IDLE;
    private PolyvVideoVO video = null;
    private PolyvTokenVO tokenVO = null; //加密视频token
    private String priorityMode = "video";
    private boolean mayChangeMode = true;
    private String currentMode = "video";
    private int seekType = 0;
    /**
     * One-based route number; the rewriters clamp it into 1..cdnTypes.size() before indexing.
     */
    private int currentRoute = 1;
    /**
     * When set, playNetVideo returns at once and loads nothing.
     */
    private boolean interruptFlag = false;
    private final PlayPolling playPolling;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="播放视频">

    private boolean isVidChanged = true;
    private boolean isAutoPlay = true;
    /**
     * 是否允许显示ppt视图，默认为true
     */
    private boolean pptEnabled = true;
    /**
     * Timestamp taken when a network load starts.
     */
    private long startLoaderTime = 0L;
    /**
     * Speed captured by changeRoute just before the player is released.
     */
    private float mSpeedWhenPrepared = -1.0F;

    /**
     * 播放网络视频
     */
    private void playNetVideo(final boolean autoplay) {
        // Checked before the null-video case, so an interrupted view leaves the buffering
        // indicator untouched.
        if (interruptFlag) {
            return;
        }
        // No metadata means nothing to play: the buffering indicator is hidden instead of shown.
        if (video == null) {
            cleanSurfaceHolderCanvas();
            setPlayerBufferingViewVisibility(View.GONE);
            return;
        }
        startLoaderTime = System.currentTimeMillis();

        cleanSurfaceHolderCanvas();
        setPlayerBufferingViewVisibility(View.VISIBLE);

        // Attachments gathered here travel with the URL to setVideoURIFromSelf; the encrypted
        // branch adds DNS and key entries.
        ArrayList<LogAttachment> logAttachmentArrayList = new ArrayList<>();
        logAttachmentArrayList.add(getAutoPlayPlayerOption(autoplay));
        //切换模式
        if (video.hasAudioPath()) {
            // An audio-capable video honours an audio priority by playing the AAC link and
            // returning before any video-type branch runs.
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
            // Audio was requested but the video has no audio track.
            if ("audio".equals(priorityMode)) {
                // If switching mode is not allowed, the error is reported and loading stops;
                // otherwise playback falls back to video mode and the change is announced to the
                // mode listener.
                if (!mayChangeMode) {
                    currentMode = callOnChangeMode("audio");
                    callOnVideoPlayErrorListener(30020, playId, videoId);
                    setPlayerBufferingViewVisibility(View.GONE);
                    return;
                } else {
                    currentMode = callOnChangeMode("video");
                    callOnChangeModeListener(currentMode);
                }
            } else {
                //使用视频模式，视频模式播放，不回调模式切换
                currentMode = callOnChangeMode("video");
            }
        }
        // Types 1 to 4 are MP4, plain HLS, encrypted HLS and an arbitrary source; any other type
        // starts nothing.
        switch (video.getVideoType()) {
            case 1: // mp4
                playNetMP4Video(autoplay);
                break;
            case 2: // m3u8
                StringBuilder hlsSb = new StringBuilder();
                // For plain HLS the speed type picks the 1x or 1.5x lists. With two bitrate
                // choices and two speeds there are four URL sources; e.g. a non-auto bitrate at
                // 1.5x reads getHls15X().get(index).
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
                // The sign is computed from this millisecond timestamp and videoId, so ts and sign
                // in the query must come from the same value.
                long time = System.currentTimeMillis();
                String sign = PolyvSDKClient.getInstance().getWebSignToString(String.valueOf(time), videoId);
                // Query parameters are appended with a leading "?", so the HLS URLs here are
                // expected to carry no query yet; the route parameter is added or replaced
                // afterwards.
                setVideoURIFromSelf(getM3U8PlayPathWithRoute(hlsSb.append("?ts=").append(time).append("&sign=").append(sign)
                        .append("&pid=").append(playId)
                        .toString(), currentRoute), logAttachmentArrayList);
                break;
            case 3: // 加密m3u8
                String m3u8IndexUrl = "";
                String m3u8IndexBackupUrl = ""; //ts回源地址
                // The source-fetch (hls2) URL is filled only for 1x with a fixed bitrate; in every
                // other case it stays empty before the route rewrite and DNS lookup.
                if (hlsSpeedType == Video.HlsSpeedType.SPEED_1X) {
                    if (bitRate == PolyvBitRate.ziDong) {
                        m3u8IndexUrl = video.getHlsIndex();
                    } else {
                        m3u8IndexUrl = video.getHls().get(bitRate.getIndexByVideoUrlList());
                        m3u8IndexBackupUrl = video.getHls2().get(bitRate.getIndexByVideoUrlList());
                        //当token的地址和m3u8index地址的host不一样时替换为备用的m3u8地址
                        if (tokenVO != null &&
                                !PolyvHttpDnsCache.getInstance().extractHost(tokenVO.getTokenHost()).equals(PolyvHttpDnsCache.getInstance().extractHost(m3u8IndexUrl))) {
                            // When the token's host differs from the index URL's host, the backup
                            // list entry for the same bitrate replaces the index URL, provided a
                            // backup list exists.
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

                // Moves the source-fetch host onto the TS CDN of the current route when a route
                // change is active.
                m3u8IndexBackupUrl = getHls2UrlWithRoute(m3u8IndexBackupUrl, currentRoute);

                //外部刷新httpdns请求解析
                String resolveTsHost = PolyvHttpDnsCache.getInstance().resolveHost(m3u8IndexBackupUrl);
                // Both hosts are resolved through the HTTP DNS cache; a result is logged as
                // attachments only when it is an IP address.
                String resolveM3u8IndexHost = PolyvHttpDnsCache.getInstance().resolveHost(m3u8IndexUrl);
                PolyvCommonLog.d("PolyvVideoView", "httpdns ts ip ========>:" + resolveTsHost + " from " + m3u8IndexBackupUrl + "  m3u8 ip =======>:" + resolveM3u8IndexHost + " from " + m3u8IndexUrl);

                // A malformed source-fetch URL is silently skipped, so neither IP attachment is
                // added for it.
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

                // The index-URL pair is added inside the try, so a malformed URL adds neither
                // entry.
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
                // The token entry is logged only when a token has been loaded.
                if (tokenVO != null) {
                    logAttachmentArrayList.add(new LogAttachment(1, "key_token", tokenVO.getTokenDataVO().getToken()));
                }

                // The index URL may already carry a query string, so pid is joined with "&" or "?"
                // as needed.
                setVideoURIFromSelf(getM3U8PlayPathWithRoute(m3u8IndexUrl + (m3u8IndexUrl.contains("?") ? "&" : "?") + "pid=" + playId, currentRoute), logAttachmentArrayList);
                break;
            case 4: // 其他播放源
                // Direct sources get only pid appended and are never route-rewritten, matching
                // getRouteCount reporting one route for type 4.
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
        // Without an active route change the path is returned unchanged.
        if (!hasChangeRoute || hasChangeCdn) {
            return originalPathWithRoute;
        }
        // Route 1 swaps the second CDN host back to the default host; route 2 swaps the default
        // host to the second one; any other route leaves the path as is. This two-host switch is
        // why getRouteCount reports two routes for MP4.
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
        // Clamps the route into the CDN list; with three CDN types, route 0 becomes 1 and route 5
        // becomes 3, then cdnTypes.get(finalRoute - 1) is used.
        int finalRoute = Math.min(Math.max(route, 1), video.getCdnTypes().size());
        if (originalPathWithRoute.contains("route")) {
            // Takes everything from the first "route" up to the next "&" (or to the end). For
            // "a.m3u8?route=x&pid=1" that is "route=x", which is replaced by "route=" plus the
            // chosen CDN type.
            String routeParamStr = originalPathWithRoute.substring(originalPathWithRoute.indexOf("route"));
            if (routeParamStr.contains("&")) {
                routeParamStr = routeParamStr.substring(0, routeParamStr.indexOf("&"));
            }
            originalPathWithRoute = originalPathWithRoute.replace(routeParamStr, "route=" + video.getCdnTypes().get(finalRoute - 1));
        } else {
            // No route parameter yet, so one is appended after "?" or "&" depending on whether a
            // query exists.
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
        // The route is clamped against cdnTypes but used to index tsCdns, so both lists must have
        // matching lengths.
        route = Math.min(Math.max(route, 1), video.getCdnTypes().size());
        // Every occurrence of the old host text in the URL is replaced with the route's TS CDN
        // host.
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
        String playPath = null;
        try {
            PolyvBitRate polyvBitRate = PolyvBitRate.getBitRate(bitRate);
            // Mirrors the URL building in playNetVideo for a caller-chosen bitrate, without
            // logging or mode handling; MP4 here is also route-rewritten.
            switch (video.getVideoType()) {
                case 1: // mp4
                    StringBuilder mp4Sb = new StringBuilder();
                    if (polyvBitRate == PolyvBitRate.ziDong) {
                        mp4Sb.append(video.getMp4().get(0));
                    } else {
                        mp4Sb.append(video.getMp4().get(polyvBitRate.getIndexByVideoUrlList()));
                    }
                    playPath = mp4Sb.append("?pid=").append(playId).toString();
                    // Route rewriting uses the view's current route, not one supplied by the
                    // caller.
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
        // Null when the video type is none of 1 to 4, or when any step throws (for example a null
        // video or an index beyond a list), since the exception is caught and discarded.
        return playPath;
    }

    /**
     * 播放mp4视频
     */
    private void playNetMP4Video(boolean autoplay) {
        if (video == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Auto bitrate uses the first MP4 entry; a fixed bitrate uses its list index.
        if (bitRate == PolyvBitRate.ziDong) {
            sb.append(video.getMp4().get(0));
        } else {
            sb.append(video.getMp4().get(bitRate.getIndexByVideoUrlList()));
        }
        String mp4PlayPathWithRoute = getMP4PlayPathWithRoute(sb.append("?pid=").append(playId).toString(), currentRoute);
        // A fresh attachment list is built here; only the autoplay option is passed with MP4 URLs.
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
        // The URL list for the chosen speed must hold exactly dfNum entries, one per definition.
        // With dfNum 3 and two 1x links, the 1x error is raised, buffering is hidden and false is
        // returned.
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
        // Rejects routes outside 1..getRouteCount() and a request for the route already in use.
        if (route < 1 || route == currentRoute || route > getRouteCount()) {
            return false;
        }

        // Local files and audio mode report a single route, so no change is possible.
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
        // Validation errors are reported synchronously and return false; true only means the
        // switch was queued on the executor.
        if (super.getMediaPlayer() == null || video == null) {
            callOnVideoPlayErrorListener(30026, playId, videoId);
            setPlayerBufferingViewVisibility(View.GONE);
            return false;
        }
        executorServiceExecute(new Runnable() {
            @Override
            public void run() {
                // The flags must be set before playNetVideo so the rewriters apply currentRoute.
                hasChangeCdn = false;
                hasChangeRoute = true;
                currentRoute = route;
                // Progress and speed are read before releaseInterior(true), so they come from the
                // player that is still loaded.
                saveVideoProgress(videoId);
                mSpeedWhenPrepared = getSpeed();
                // Assigns false to isVidChanged and passes that false to setEnabled, marking the
                // reload as the same video.
                playPolling.setEnabled(isVidChanged = false);
                releaseInterior(true);
                playNetVideo(isAutoPlay);
            }
        });
        return true;
    }

    @Override
    public int getRouteCount() {
        // Local files and audio mode always count as one route.
        if (playType == PlayType.LOCAL_PLAY || currentMode.equals("audio")) {
            //本地视频或音频模式只有一条线路
            return 1;
        }
        if (video != null) {
            if (video.getVideoType() == 4) {
                return 1;
            } else if (video.getVideoType() == 1) {
                // MP4 has two routes, matching the two hosts switched in getMP4PlayPathWithRoute.
                return 2;
            } else if (video.getVideoType() == 3 || video.getVideoType() == 2) {
                // HLS routes come from the CDN type list; null or empty counts as one.
                return video.getCdnTypes() == null || video.getCdnTypes().isEmpty() ? 1 : video.getCdnTypes().size();
            }
        }
        return 1;
    }

    @Override
    public int getCurrentRoute() {
        // Uses the same local/audio rule as getRouteCount, so callers always see route 1 there.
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

    /**
     * Records the last value passed to disableScreenCAP; it is not read back from the window.
     */
    private boolean isDisableScreenCAP;

    @Override
    public void disableScreenCAP(Activity activity, boolean disable) {
        isDisableScreenCAP = disable;
        Window window = activity.getWindow();
        // FLAG_SECURE on the activity window blocks screenshots and display on non-secure screens;
        // clearing it lifts that.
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
        // The boolean is mapped to a version number, 3 when the bitrate is required and 1
        // otherwise, then handled by switchLevel(int, int).
        return this.changeBitRate(bitRate, isMustBitRate ? 3 : 1);
    }

    @Override
    public boolean changeBitRate(int bitRate, int version) {
        return switchLevel(bitRate, version);
    }

    @Override
    public boolean switchLevel(int level) {
        // Both changeBitRate(int) and this overload end in switchLevel(level, 1) through the
        // boolean overload.
        return switchLevel(level, false);
    }

    @Override
    public boolean switchLevel(int level, boolean isMustBitRate) {
        return this.switchLevel(level, isMustBitRate ? 3 : 1);
    }

    // </editor-fold>
}
