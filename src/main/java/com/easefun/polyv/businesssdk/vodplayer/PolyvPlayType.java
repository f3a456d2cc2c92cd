package com.easefun.polyv.businesssdk.vodplayer;

/**
 * Tells which kind of source the player is using; IDLE means none.
 */
public enum PolyvPlayType {
    IDLE, // 空闲
    URI_PLAY, // 地址播放
    LOCAL_PLAY, // 本地播放
    ONLINE_PLAY // 在线播放
}
