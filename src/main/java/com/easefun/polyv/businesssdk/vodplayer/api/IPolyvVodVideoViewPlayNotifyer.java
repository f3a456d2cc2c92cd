/*
 * Declares the single call that announces that preview playback has started.
 */
package com.easefun.polyv.businesssdk.vodplayer.api;

public interface IPolyvVodVideoViewPlayNotifyer {

    /**
     * 通知课前预览开始播放
     */
    void notifyOnPreloadPlay();

}
