/*
 * Statistics entry for the VOD_VIDEO module that adds playback figures and the play URL to the
 * shared base fields. Its addLogInfo override fills the viewer, user, video and play IDs from the
 * PolyvVodSDKClient singleton. The base constructor calls that override, so these IDs are read
 * while super(log, event) runs.
 */
package com.easefun.polyv.businesssdk.model.log;

import com.easefun.polyv.businesssdk.model.video.PolyvLogVideoLableVO;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;

public class PolyvStatisticsVod extends PolyvStatisticsBase {
    private static final String MODULE = "VOD_VIDEO";

    /**
     * 事件标识
     */
    public static final  String PLAY_TOKEN_NO = "play_token_no";
    public static final  String QUESTION_ERROE = "question_erroe";
    public static final  String PLAY_ERROE = "play_erroe";

    public static final  String PLAY_STATICS = "play_statics";

    private String playUrl;
    private long watchTime;
    private long stayTime;
    private long currentTime;
    private long duration;
    private long cataId;

    /**
     * super sets the base fields and the client-supplied IDs first; the playback figures and URL
     * are then stored as given, without checks.
     */
    public PolyvStatisticsVod(PolyvLogFileBase log, String event, long  watchTime, long  stayTime
            , long  currentTime, long duration, String playUrl, long cataId) {
        super(log,event);
        this.watchTime = watchTime;
        this.stayTime = stayTime;
        this.currentTime = currentTime;
        this.duration = duration;
        this.playUrl = playUrl;
        this.cataId = cataId;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public long getStayTime() {
        return stayTime;
    }

    public void setStayTime(long stayTime) {
        this.stayTime = stayTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCataId() {
        return cataId;
    }

    public void setCataId(long cataId) {
        this.cataId = cataId;
    }

    @Override
    public String getModule() {
        return MODULE;
    }

    @Override
    protected void addLogInfo() {
        super.addLogInfo();
        setViewerId(PolyvVodSDKClient.getInstance().getViewerId());
        setUserId(PolyvVodSDKClient.getInstance().getUserId());
        PolyvLogVideoLableVO videoLableVO = PolyvVodSDKClient.getInstance().getPolyvLogVideoLable();
        // Without a video label, vid and playId stay null.
        if(videoLableVO != null){
            setVid(videoLableVO.getVideoId());
            setPlayId(videoLableVO.getPlayId());
        }
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
