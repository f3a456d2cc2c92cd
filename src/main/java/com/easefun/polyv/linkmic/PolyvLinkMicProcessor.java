/*
 * Owns the RTC engine for a link-mic session and implements IPolyvLinkMicManager on top of it.
 * initConfig stores the app ID and channel key, then builds and configures the engine once. It
 * routes the engine's callbacks through a PolyvLinkMicEngineEventHandler built from the shared
 * config, and listeners added with addEventHandler receive those events. Until initConfig
 * succeeds, calls that need the engine are skipped. destroy stops the thread and tears down the
 * engine.
 */
package com.easefun.polyv.linkmic;

import android.content.Context;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;

/**
 * Although this is a HandlerThread, nothing in this class posts to its looper; engine calls run on
 * whichever thread invokes these methods.
 */
public class PolyvLinkMicProcessor extends HandlerThread implements IPolyvLinkMicManager {
    private static final String TAG = "PolyvLinkMicProcessor";

    private Context mContext;

    private static final int LINK_MIC_BITRATE = VideoEncoderConfiguration.STANDARD_BITRATE;
    private RtcEngine mRtcEngine;



    /**
     * appId picks the engine to create, and channelKey is the token sent by joinChannel.
     */
    private String appId;
    private String channelKey;
    /**
     * The last uid given to joinChannel; it is 0 before any join.
     */
    private int uid;


    private boolean showPPT;

    public PolyvLinkMicProcessor(String name, Context mContext, PolyvLinkMicEngineConfig config) {
        this(name, android.os.Process.THREAD_PRIORITY_DEFAULT, mContext, config);
    }

    public PolyvLinkMicProcessor(String name, int priority, Context mContext, PolyvLinkMicEngineConfig config) {
        super(name, priority);
        this.mContext = mContext;
        mEngineEventHandler = new PolyvLinkMicEngineEventHandler(config);
    }

    /**
     * Must run before joinChannel and the view, mute and role calls. It throws RuntimeException
     * when appId is empty or engine creation fails. A later call keeps the first engine but
     * updates the channel key used by later joins.
     */
    public void initConfig(String appId, String channelKey) {
        this.appId = appId;
        this.channelKey = channelKey;
        this.ensureRtcEngineReadyLock();
    }

    @Override
    public void run() {
        super.run();
    }

    private final PolyvLinkMicEngineEventHandler mEngineEventHandler;

    /**
     * Creates and configures the engine only when none exists, so repeated calls return the same
     * instance without reconfiguring it.
     */
    private RtcEngine ensureRtcEngineReadyLock() {
        if (mRtcEngine == null) {
            if(TextUtils.isEmpty(appId)) {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }

            try {
                mRtcEngine = RtcEngine.create(mContext, appId, mEngineEventHandler.rtcEventHandler);
            } catch (Exception e) {
                PolyvCommonLog.exception(e);
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }

            // Local video is encoded at 320x180 and 15 fps with the standard bitrate, in fixed
            // landscape orientation.
            VideoEncoderConfiguration.ORIENTATION_MODE orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE;
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_320x180,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    LINK_MIC_BITRATE, orientationMode);
            mRtcEngine.setVideoEncoderConfiguration(configuration);
            // The session starts as a broadcaster in a live-broadcasting channel;
            // switchRoleToAudience can change the role later.
            mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
            mRtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setAudioProfile(io.agora.rtc.Constants.AUDIO_PROFILE_DEFAULT, 2);
            mRtcEngine.enableVideo();
            // Volume reports every 1000 ms, with smoothing 3, feed onAudioVolumeIndication on
            // registered handlers.
            mRtcEngine.enableAudioVolumeIndication(1000, 3);
            mRtcEngine.setLogFile(mContext.getExternalCacheDir() + File.separator + "/log/agora-rtc.log");
            // Publishes a second, low-resolution stream alongside the main one, which remote users
            // can subscribe to.
            mRtcEngine.enableDualStreamMode(true);

            // The engine is handed to the dispatcher last, so token renewal only ever targets a
            // fully configured engine.
            mEngineEventHandler.init(mRtcEngine);
        }
        return mRtcEngine;
    }

    @Override
    public int muteLocalVideo(boolean muted) {
        // Returns 0 when there is no engine; otherwise it returns the engine's result, where 0
        // means success.
        if (mRtcEngine == null) {
            return 0;
        }
        PolyvCommonLog.d(TAG, "muteLocalVideo:" + muted);
        return mRtcEngine.muteLocalVideoStream(muted);
    }

    @Override
    public int muteLocalAudio(boolean muted) {
        if (mRtcEngine == null) {
            return 0;
        }
        PolyvCommonLog.d(TAG, "muteLocalAudio:" + muted);
        return mRtcEngine.muteLocalAudioStream(muted);
    }

    @Override
    public void addEventHandler(PolyvLinkMicAGEventHandler handler) {
        mEngineEventHandler.addEventHandler(handler);
    }

    @Override
    public void removeEventHandler(PolyvLinkMicAGEventHandler handler) {
        mEngineEventHandler.removeEventHandler(handler);
    }

    @Override
    public void joinChannel(String channel) {

    }

    @Override
    public void joinChannel(String channel, int uid) {
        // Stored even without an engine, so getLinkMicUid reflects the requested uid, while the
        // uid the engine reports goes to config.mUid.
        this.uid = uid;
        PolyvCommonLog.d(TAG,"joinChannel");
        if(mRtcEngine != null) {
            mRtcEngine.enableWebSdkInteroperability(true);
            // Joins with the channel key from initConfig as the token; "OpenVCall" is passed as
            // the optional info string.
            mRtcEngine.joinChannel(channelKey, channel, "OpenVCall", uid);
            PolyvCommonLog.d(TAG,"speak :" + mRtcEngine.isSpeakerphoneEnabled());
        }

    }

    @Override
    public void leaveChannel() {
        // Exceptions are logged and swallowed; listeners learn that the leave completed from the
        // onLeaveChannel callback.
        try {
            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
            }
        } catch (Exception e) {
            PolyvCommonLog.exception(e);
        }
    }

    @Override
    public void setupRemoteVideo(SurfaceView surfaceView, int renderMode, int linkmicuid) {
        if(mRtcEngine != null) {
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, renderMode, linkmicuid));
        }
    }

    @Override
    public SurfaceView createRendererView(Context mContext) {
        return RtcEngine.CreateRendererView(mContext);
    }

    @Override
    public void switchCamera() {
        if(mRtcEngine != null) {
            mRtcEngine.switchCamera();
        }
    }

    @Override
    public void destroy(ViewGroup parent) {
        // Quits the looper if the thread is alive, then destroys the engine through the static
        // RtcEngine.destroy and releases the context.
        if (isAlive()) {
            quit();
        }
        RtcEngine.destroy();
        mContext = null;
    }

    @Override
    public String getLinkMicUid() {
        // Decimal form of the stored uid, for example "0" before any join or "-5" for uid -5,
        // which is signed unlike the unsigned form the dispatcher logs.
        return uid + "";
    }

    @Override
    public boolean isJoinStatus() {
        return false;
    }

    @Override
    public int setupLocalVideo(SurfaceView surfaceView, int renderMode, int linkMicUid) {
        // Returns -1 when there is no engine; otherwise it returns the engine's setupLocalVideo
        // result.
        int result = -1;
        if(mRtcEngine != null) {
            result = mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, linkMicUid));
        }
        return result;
    }

    @Override
    public void setPPTStatus(boolean showPPT) {
        this.showPPT = showPPT;
    }

    @Override
    public void switchRoleToAudience() {
        if(mRtcEngine != null) {
            mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
        }
    }

    @Override
    public void switchRoleToBroadcaster() {
        if(mRtcEngine != null) {
            mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        }
    }

    @Override
    public void enableLocalVideo(boolean enable) {
        // Stops or restarts local camera capture, whereas muteLocalVideo only stops sending the
        // stream.
        if(mRtcEngine != null) {
            mRtcEngine.enableLocalVideo(enable);
        }
    }

}
