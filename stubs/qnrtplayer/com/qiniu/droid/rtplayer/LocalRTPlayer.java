// Stand-in for the Qiniu RTPlayer SDK's WebRTC player: decodes nothing. For a pull URL it reports
// connected, the video track, the first frame and playing; for an empty one an error; stopping and
// releasing report stop and idle. Every listener call is posted to the main looper, as the SDK does.
package com.qiniu.droid.rtplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.droid.rtplayer.render.QNSurfaceView;

class LocalRTPlayer implements QNRTPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final QNConfiguration configuration = new QNConfiguration();
    private int state = 0;
    private EventListener listener;
    private QNSurfaceView surfaceView;

    LocalRTPlayer(Context context) {
    }

    @Override
    public void initPlayer(QNRTPlayerSetting setting) {
        setState(1);
    }

    @Override
    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSurfaceRenderWindow(QNSurfaceView surfaceView) {
        if (this.surfaceView != null) {
            this.surfaceView.release();
        }
        this.surfaceView = surfaceView;
    }

    @Override
    public void playUrl(QNRTPlayerUrl url) {
        if (state == 0 || url == null) {
            return;
        }
        if (url.getURL() == null || url.getURL().isEmpty()) {
            state = 5;
            QNError error = new QNError(20001, "empty url");
            handler.post(() -> {
                if (listener != null) listener.onPlayerError(error);
            });
            return;
        }
        // This stub sets ready and playing at once without opening any connection, unlike the
        // Qiniu SDK, which reaches them only after the WebRTC stream has connected.
        setState(2);
        postInfo(4);
        postInfo(0);
        setState(3);
    }

    @Override
    public void stopPlay() {
        if (state == 2 || state == 3) {
            setState(4);
        }
    }

    @Override
    public void releasePlayer() {
        stopPlay();
        if (surfaceView != null) {
            surfaceView.release();
        }
        setState(0);
    }

    @Override
    public void configurePlayer(QNConfiguration configuration) {
        if (state == 0) {
            return;
        }
        this.configuration.putAll(configuration);
    }

    @Override
    public QNConfiguration getConfigure() {
        return configuration;
    }

    @Override
    public int getPlayerState() {
        return state;
    }

    @Override
    public boolean isPlaying() {
        return state == 3;
    }

    private void setState(int newState) {
        state = newState;
        handler.post(() -> {
            if (listener != null) listener.onPlayerStateChanged(newState);
        });
    }

    private void postInfo(int type) {
        handler.post(() -> {
            if (listener != null) listener.onPlayerInfo(type, null);
        });
    }
}
