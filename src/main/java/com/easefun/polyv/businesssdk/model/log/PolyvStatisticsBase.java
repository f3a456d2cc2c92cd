/*
 * Holds the identifiers and device details shared by statistics entries. Each entry is built from
 * a PolyvLogFileBase whose toLogFileString output becomes logfile. The two constructors without
 * vid and playId stamp the time and then call addLogInfo. addLogInfo fills imei and version, and
 * subclasses override it to add more fields. Because it runs inside the base constructor, an
 * override executes before the subclass's own constructor body.
 */
package com.easefun.polyv.businesssdk.model.log;

import com.easefun.polyv.foundationsdk.utils.PolyvAppUtils;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

public class PolyvStatisticsBase extends PolyvLogBase {
    protected String appId;
    protected String channelId;

    protected String vid;
    protected String userId;
    protected String playId;

    protected String imei;
    protected String viewerId;
    protected String logfile;
    /**
     * 应用版本名
     */
    protected String version;

    /**
     * Leaves every field null, including logfile and time, and does not call addLogInfo.
     */
    public PolyvStatisticsBase() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getViewerId() {
        return viewerId;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    public String getLogfile() {
        return logfile;
    }

    public void setLogfile(String logfile) {
        this.logfile = logfile;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * log must be non-null; time is the current epoch milliseconds as a decimal string.
     */
    public PolyvStatisticsBase(PolyvLogFileBase log) {
        this.logfile = log.toLogFileString();
        this.time = System.currentTimeMillis()+"";
        // 添加默认的日志信息
        addLogInfo();
    }

    /**
     * Same as the single-argument form, but also records the event name.
     */
    public PolyvStatisticsBase(PolyvLogFileBase log, String event) {
        this.logfile = log.toLogFileString();
        this.event=event;
        this.time = System.currentTimeMillis()+"";
        // 添加默认的日志信息
        addLogInfo();
    }
    /**
     * Unlike the other constructors, this one skips addLogInfo. imei, version, viewerId and userId
     * stay null unless set later.
     */
    public PolyvStatisticsBase(String vid,String playId,PolyvLogFileBase log, String event) {
        this.vid=vid;
        this.playId=playId;
        this.logfile = log.toLogFileString();
        this.event=event;
        this.time = System.currentTimeMillis()+"";
    }
    /**
     * Reads the IMEI and app version name through PolyvUtils for the app that PolyvAppUtils.getApp
     * returns.
     */
    protected void addLogInfo() {
        setImei(PolyvUtils.getPhoneIMEI(PolyvAppUtils.getApp()));
        setVersion(PolyvUtils.getVerName(PolyvAppUtils.getApp()));
    }
}
