// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.PlayPolling, not in polyvPlayer 2.15.2):
// the SDK's view-log polling to POLYV's statistics server. Analytics: nothing is sent; it only counts the
// seconds played and stayed while polling runs.
package com.easefun.polyvsdk.video;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.live.video.PolyvPlaybackParam;

class PlayPolling {
    interface PlayIdProvider {
        @NonNull
        String getPlayId();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PolyvVideoView videoView;
    private boolean enabled = true;
    private int playTicks, elapsedTicks;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsedTicks++;
            if (videoView != null && videoView.isPlaying()) playTicks++;
            handler.postDelayed(this, 1000);
        }
    };

    private void start(PolyvVideoView videoView) {
        if (!enabled && this.videoView == videoView) return;
        this.videoView = videoView;
        playTicks = elapsedTicks = 0;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    void startPolling(PolyvVideoView videoView, String param1, String param2, String param3, String param4, String param5, PlayIdProvider provider) {
        start(videoView);
    }

    void startLocalPolling(PolyvVideoView videoView, String param1, String param2, String param3, String param4, String param5, PlayIdProvider provider, boolean enableLocalViewLog) {
        start(videoView);
    }

    void startLivePolling(String path, PolyvPlaybackParam playbackParam, PolyvVideoView videoView, String param1, String param2, String param4, String param5) {
        start(videoView);
    }

    void setVidChanged(boolean vidChanged) {
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    int getPlayTicks() {
        return playTicks;
    }

    int getElapsedTicks() {
        return elapsedTicks;
    }

    void stopPolling() {
        handler.removeCallbacks(tick);
    }

    void release() {
        stopPolling();
        videoView = null;
    }
}
