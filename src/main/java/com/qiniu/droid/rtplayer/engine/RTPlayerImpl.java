/*
 * Drives a WebRtcPlayer connection and turns its callbacks into a numeric player state and
 * listener events. initPlayer must run first: it creates the connection and moves the state from 0
 * to 1, and until then playUrl, mute, volume and configure calls are skipped. ConnectionListener
 * receives the render context, subscribed tracks and connect/stop events; each subscribed track
 * gets a fresh frame sink, and the first frame or audio data to arrive marks the state as playing.
 * Every listener callback is posted to the main-looper handler, while the connection and track
 * fields are swapped under lock by both the API calls and the connection callbacks.
 */
package com.qiniu.droid.rtplayer.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.droid.rtplayer.QNConfiguration;
import com.qiniu.droid.rtplayer.QNError;
import com.qiniu.droid.rtplayer.QNRTPlayer;
import com.qiniu.droid.rtplayer.QNRTPlayerSetting;
import com.qiniu.droid.rtplayer.QNRTPlayerUrl;
import com.qiniu.droid.rtplayer.QNSize;
import com.qiniu.droid.rtplayer.util.DebugWriter;
import com.qiniu.droid.rtplayer.util.Logger2;
import com.qiniu.droid.rtplayer.render.QNSurfaceView;
import com.qiniu.droid.rtplayer.render.QNTextureView;

import java.nio.ByteBuffer;

import org.webrtc.AudioSink;
import org.webrtc.AudioTrack;
import org.webrtc.EglBase;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

public class RTPlayerImpl implements QNRTPlayer {
    // player state: 0 idle, 1 init, 2 ready, 3 playing, 4 stop, 5 error (see stateName)
    private int state = 0;

    /**
     * Guards connection and the track/sink fields, which are written both by API calls and by
     * ConnectionListener callbacks.
     */
    private final Object lock = new Object();

    private WebRtcPlayer connection;

    private Context context;
    private QNRTPlayerSetting settings;
    private QNRTPlayerUrl url;
    private QNConfiguration configuration;

    private EventListener listener;

    private QNSurfaceView surfaceView;
    private QNTextureView textureView;

    private EglBase.Context eglContext;

    /**
     * Last accepted volume, kept so a track subscribed later starts at it (see the
     * track-subscribed case).
     */
    private float volume = 1f;

    private AudioFrameSink audioSink;
    private VideoFrameSink videoSink;
    private VideoTrack videoTrack;
    private AudioTrack audioTrack;

    /**
     * Bound to the main looper so listener notifications run on the main thread whatever thread
     * raised them.
     */
    private Handler handler;
    private DebugWriter debugWriter;

    public RTPlayerImpl(Context context) {
        this.context = context;
        this.debugWriter = new DebugWriter();
        this.debugWriter.init(this.context);
        this.configuration = new QNConfiguration();
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initPlayer(QNRTPlayerSetting settings) {
        this.settings = settings;
        connection = new WebRtcPlayer(context, this.settings, new ConnectionListener());
        state = 1;
        postStateChange();
    }

    @Override
    public void setEventListener(EventListener eventListener) {
        this.listener = eventListener;
    }

    @Override
    public void setSurfaceRenderWindow(QNSurfaceView surfaceView) {
        // The previous view is released before it is replaced; passing the same view again
        // keeps it without releasing.
        if (this.surfaceView != null && this.surfaceView != surfaceView) {
            Logger2.debug("release " + this.surfaceView);
            this.surfaceView.release();
        }

        this.surfaceView = surfaceView;
    }

    @Override
    public void setTextureRenderWindow(QNTextureView textureView) {
        if (this.textureView != null && this.textureView != textureView) {
            Logger2.debug("release " + this.textureView);
            this.textureView.release();
        }

        this.textureView = textureView;
    }

    @Override
    public void playUrl(QNRTPlayerUrl url) {
        // State 1 is accepted here, unlike mute and volume, so a URL can be played right after
        // initPlayer and before any connect event.
        if (state == 0 || url == null || url.getURL() == null) {
            Logger2.warn("skip in " + stateName(state) + " with " + url);
            return;
        }

        // Replaying the URL already playing is ignored unless it asks for a forced reset; e.g.
        // while playing "a", playUrl("a") is skipped but playUrl("a" with force reset) replays.
        if (this.url != null && state == 3
                && url.getURL().equals(this.url.getURL()) && !url.isForceReset()) {
            Logger2.warn("skip url " + url.getURL() + " play operation");
            return;
        }

        this.url = url;

        synchronized (lock) {
            connection.play(url);
        }
    }

    @Override
    public boolean isPlaying() {
        // State 3 is set only by the sinks when media arrives, so this is false between connect
        // (state 2) and the first frame or audio data.
        return state == 3;
    }

    @Override
    public boolean hasVideo() {
        // True from the track-subscribed event until stopPlay clears the reference.
        return videoTrack != null;
    }

    @Override
    public boolean hasAudio() {
        return audioTrack != null;
    }

    @Override
    public int getPlayerState() {
        return state;
    }

    @Override
    public void muteVideo(boolean mute) {
        if (state == 0 || state == 1) {
            Logger2.warn("skip in " + stateName(state));
            return;
        }

        Logger2.debug("muteVideo " + mute);

        synchronized (lock) {
            // Without a subscribed track the call does nothing and the mute is not remembered for
            // a later track.
            if (videoTrack != null) {
                videoTrack.setEnabled(!mute);
            }
        }
    }

    @Override
    public void muteAudio(boolean mute) {
        if (state == 0 || state == 1) {
            Logger2.warn("skip in " + stateName(state));
            return;
        }

        Logger2.debug("muteAudio " + mute);

        synchronized (lock) {
            if (audioTrack != null) {
                audioTrack.setEnabled(!mute);
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        if (state == 0 || state == 1) {
            Logger2.warn("skip in " + stateName(state));
            return;
        }

        // Both bounds are inclusive: 0 and 1 are accepted, 1.5 is rejected and nothing changes.
        if (volume < 0 || volume > 1) {
            Logger2.warn("setVolume invalid " + volume);
            return;
        }

        Logger2.debug("setVolume " + volume);

        synchronized (lock) {
            if (audioTrack != null) {
                audioTrack.setVolume(volume);
            }

            // Stored even when no audio track exists yet, so it is applied when one is subscribed.
            this.volume = volume;
        }
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void configurePlayer(QNConfiguration configuration) {
        if (state == 0) {
            Logger2.warn("skip in " + stateName(state));
            return;
        }

        // Only two keys are read, and each is copied into this player's own configuration only
        // after it is accepted, so getConfigure reflects applied values; the stats interval must
        // be a Long, so an Integer 1000 is logged and ignored.
        Object statValue = configuration.getConfigure("QNPlayConfStat");
        if (statValue != null) {
            synchronized (lock) {
                if (statValue instanceof Long && connection != null) {
                    long interval = (long) statValue;
                    connection.setStatsIntervalMs(interval);
                    this.configuration.setConfigure("QNPlayConfStat", statValue);
                } else {
                    Logger2.warn("unexpected condition, value: " + statValue + "; connection: " + connection);
                }
            }
        }

        // The debug-file switch needs neither the connection nor the lock, so it is applied
        // without either.
        statValue = configuration.getConfigure("QNPlayConfDebugFile");
        if (statValue != null) {
            if (statValue instanceof Boolean) {
                this.debugWriter.setEnabled((boolean) statValue);
                this.configuration.setConfigure("QNPlayConfDebugFile", statValue);
            } else {
                Logger2.warn("unexpected condition, value: " + statValue);
            }
        }
    }

    @Override
    public QNConfiguration getConfigure() {
        return configuration;
    }

    @Override
    public void stopPlay() {
        // In ready, playing or error state the connection is stopped; the state itself is not
        // changed here but becomes 4 when the connection reports its stopped event.
        if (state == 0 || state == 1 || state == 4) {
            Logger2.warn("skip in " + stateName(state));
            return;
        }

        synchronized (lock) {
            if (connection != null) {
                connection.stop();
            } else {
                Logger2.warn("unexpected null connection");
            }

            // Clearing the track references makes hasVideo/hasAudio false and turns mute and
            // volume calls into no-ops until new tracks are subscribed.
            videoTrack = null;
            videoSink = null;

            audioTrack = null;
            audioSink = null;
        }
    }

    @Override
    public void releasePlayer() {
        // stopPlay runs its own state check, so in states 0, 1 or 4 only the view and connection
        // release below take effect.
        stopPlay();

        if (surfaceView != null) {
            surfaceView.release();
        }

        if (textureView != null) {
            textureView.release();
        }

        synchronized (lock) {
            if (connection != null) {
                connection.release();
                connection = null;
            }
        }

        // Back to idle, so later calls are rejected until initPlayer creates a new connection.
        state = 0;
        postStateChange();

        debugWriter.release();

        this.context = null;
    }

    private void postStateChange() {
        Logger2.debug("state change " + stateName(state));
        handler.post(this::notifyStateChanged);
    }
    
    /**
     * Reads state when the posted runnable runs, not when it was posted, so quick successive
     * changes can report the later state more than once.
     */
    private void notifyStateChanged() {
        if (listener != null) listener.onPlayerStateChanged(state);
    }

    /**
     * One sink per subscribed video track: forwards frames to whichever views are set, posts
     * first-frame and size-change info, and marks the state as playing.
     */
    private class VideoFrameSink implements VideoSink {
        private boolean firstFrame = true;
        /**
         * Switched off when a newer video track replaces this sink, so the old track's frames stop
         * reaching the views.
         */
        private boolean rendering = true;
        private QNSize frameSize;
        private long lastFrameTime;

        @Override
        public void onFrame(VideoFrame videoFrame) {
            if (firstFrame) {
                firstFrame = false;
                handler.post(this::notifyFirstFrame);
            }

            if (rendering) {
                if (surfaceView != null) surfaceView.onFrame(videoFrame);
                if (textureView != null) textureView.onFrame(videoFrame);
            }

            // Compared on rotated dimensions, so a 640x480 frame rotated 90 degrees is reported as
            // 480x640 and a rotation change alone posts info 2.
            if (frameSize == null || frameSize.width != videoFrame.getRotatedWidth()
                    || frameSize.height != videoFrame.getRotatedHeight()) {
                frameSize = new QNSize(videoFrame.getRotatedWidth(), videoFrame.getRotatedHeight());
                handler.post(this::notifySizeChanged);
            }

            lastFrameTime = System.currentTimeMillis();

            // Each frame forces state 3 from whatever the current state is, and the change is
            // posted only when it differs.
            if (state != 3) {
                state = 3;
                postStateChange();
            }
        }

        private void notifyFirstFrame() {
            // info 0: first video frame
            if (listener != null) listener.onPlayerInfo(0, null);
        }

        private void notifySizeChanged() {
            // info 2: video size changed
            if (listener != null) listener.onPlayerInfo(2, frameSize);
        }

        public void setRendering(boolean rendering) {
            this.rendering = rendering;
        }
    }

    /**
     * Only watches audio arrival for the first-data info and the playing state; the samples
     * themselves are not used here.
     */
    private class AudioFrameSink implements AudioSink {
        private boolean firstData = true;
        private long lastDataTime;

        @Override
        public void onData(ByteBuffer audioData, int bitsPerSample, int sampleRate, int numberOfChannels, int numberOfFrames) {
            if (firstData) {
                firstData = false;
                handler.post(this::notifyFirstData);
            }

            lastDataTime = System.currentTimeMillis();

            if (state != 3) {
                state = 3;
                postStateChange();
            }
        }

        private void notifyFirstData() {
            // info 1: first audio data
            if (listener != null) listener.onPlayerInfo(1, null);
        }
    }

    private class ConnectionListener implements ConnectionObserver {
        @Override
        public void onConnectionEvent(ConnectionEvent event) {
            switch (event.getType()) {
                // Stored for initRenderers, which passes it to the views when a video track
                // arrives.
                case 1: // render context available
                    eglContext = (EglBase.Context) event.getData().value;
                    break;
                case 2: // track subscribed
                    MediaStreamTrack track = (MediaStreamTrack) event.getData().value;
                    boolean isVideo = track.kind().equals("video");
                    boolean isAudio = track.kind().equals("audio");

                    // Renderer setup is posted before the track is stored and uses whatever
                    // eglContext holds when it runs on the main thread.
                    if (isVideo && (surfaceView != null || textureView != null)) {
                        handler.post(this::initRenderers);
                    }

                    synchronized (lock) {
                        if (isVideo) {
                            videoTrack = (VideoTrack) track;
                            // The previous video sink stops rendering before the new one is
                            // attached, so only the newest track draws into the views.
                            if (videoSink != null) videoSink.setRendering(false);
                            videoSink = new VideoFrameSink();
                            videoTrack.addSink(videoSink);
                        } else if (isAudio) {
                            audioTrack = (AudioTrack) track;
                            // A new audio track starts at the stored volume rather than its
                            // default.
                            audioTrack.setVolume(volume);
                            audioSink = new AudioFrameSink();
                            audioTrack.addSink(audioSink);
                        }
                    }

                    // A track whose kind is neither video nor audio still reports info 3, since
                    // isVideo is false.
                    handler.post(() -> notifyRenderState(isVideo));
                    break;
                case 3: // connected
                    // Connected means ready; the state reaches 3 only when media actually arrives.
                    state = 2;
                    postStateChange();
                    break;
                case 4: // data info
                    handler.post(() -> notifyDataInfo(event));
                    break;
                case 5: // stopped
                    state = 4;
                    postStateChange();
                    break;
            }
        }

        private void notifyDataInfo(ConnectionEvent event) {
            if (listener != null) listener.onPlayerInfo(5, event.getData().value);
        }

        private void initRenderers() {
            if (surfaceView != null) surfaceView.init(eglContext, null);
            if (textureView != null) textureView.init(eglContext, null);
        }

        private void notifyRenderState(boolean isVideo) {
            if (listener != null) {
                // info 4: video track, info 3: audio track
                listener.onPlayerInfo(isVideo ? 4 : 3, null);
            }
        }

        @Override
        public void onConnectionError(QNError error) {
            // The error state is set without postStateChange, so the listener hears onPlayerError
            // but no onPlayerStateChanged for state 5.
            state = 5;
            handler.post(() -> notifyError(error));
        }

        private void notifyError(QNError error) {
            if (listener != null) listener.onPlayerError(error);
        }
    }

    /**
     * Used only in log messages; values outside 0..5 give "UNKNOWN".
     */
    String stateName(int state) {
        switch (state) {
            case 0: return "STATE_IDLE";
            case 1: return "STATE_INIT";
            case 2: return "STATE_READY";
            case 3: return "STATE_PLAYING";
            case 4: return "STATE_STOP";
            case 5: return "STATE_ERROR";
            default: return "UNKNOWN";
        }
    }
}
