/*
 * Contract for a link-mic session over an RTC engine: register event listeners, join or leave a
 * channel, attach local and remote video views, mute, switch camera or role, and tear everything
 * down with destroy.
 */
package com.easefun.polyv.linkmic;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

public interface IPolyvLinkMicManager {

    void addEventHandler(PolyvLinkMicAGEventHandler handler);

    void removeEventHandler(PolyvLinkMicAGEventHandler handler);

    /**
     * Returns the status code of the mute request, as the implementation passes it through.
     */
    int muteLocalVideo(boolean mute);

    int muteLocalAudio(boolean mute);

    void joinChannel(String channel);

    void joinChannel(String channel, int uid);

    void leaveChannel();

    void setupRemoteVideo(SurfaceView surfaceView, int renderMode, int linkmicuid);

    SurfaceView createRendererView(Context mContext);

    void switchCamera();

    void destroy(ViewGroup parent);

    String getLinkMicUid();

    boolean isJoinStatus();

    int setupLocalVideo(SurfaceView surfaceView, int renderMode, int linkMicUid);

    void setPPTStatus(boolean pptStatus);

    void switchRoleToAudience();

    void switchRoleToBroadcaster();

    void enableLocalVideo(boolean enable);
}
