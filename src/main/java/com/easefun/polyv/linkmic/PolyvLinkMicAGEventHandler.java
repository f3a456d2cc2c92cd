/*
 * Callback contract through which listeners receive RTC channel events; the seven abstract methods
 * must be implemented, while the two audio statistics callbacks default to doing nothing and may
 * be overridden.
 */
package com.easefun.polyv.linkmic;

import io.agora.rtc.IRtcEngineEventHandler;

public abstract class PolyvLinkMicAGEventHandler {

    public abstract void onJoinChannelSuccess(String channel, int uid, int elapsed);
    public abstract void onUserJoined(int uid, int elapsed);
    public abstract void onUserOffline(int uid, int reason);
    public abstract void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);
    public abstract void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
    public abstract void onUserMuteVideo(final int uid, final boolean muted);
    public abstract void onUserMuteAudio(int uid, boolean muted);
    public void onAudioQuality(int uid, int quality, short delay, short lost) {}
    /**
     * Receives the periodic speaker volume report exactly as the engine delivered it.
     */
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {}

}
