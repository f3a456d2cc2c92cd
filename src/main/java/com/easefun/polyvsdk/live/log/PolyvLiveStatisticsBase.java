/*
 * Base for live-stream log events: the protected constructor stamps each event's time as the
 * current epoch milliseconds in text form, and the class adds a second channel id field.
 */
package com.easefun.polyvsdk.live.log;

import com.easefun.polyvsdk.vo.log.PolyvLogBase;

/**
 * @hide 直播日志基类
 */
public class PolyvLiveStatisticsBase extends PolyvLogBase {
    private String channelId2;

    protected PolyvLiveStatisticsBase(String event) {
        super(event);
        setTime(String.valueOf(System.currentTimeMillis()));
    }


    public String getChannelId2() {
        return channelId2;
    }

    public void setChannelId2(String channelId2) {
        this.channelId2 = channelId2;
    }
}
