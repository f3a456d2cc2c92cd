// Stand-in for the Qiniu RTPlayer SDK (com.qiniu.droid.rtplayer.QNRTPlayer): the live player.
// Player states: 0 idle, 1 init, 2 ready (connected), 3 playing, 4 stop, 5 error. Info types:
// 0 first video frame, 4 video track.
package com.qiniu.droid.rtplayer;

import com.qiniu.droid.rtplayer.render.QNSurfaceView;

public interface QNRTPlayer {
    void initPlayer(QNRTPlayerSetting setting);

    void setEventListener(EventListener listener);

    void setSurfaceRenderWindow(QNSurfaceView surfaceView);

    void playUrl(QNRTPlayerUrl url);

    void stopPlay();

    void releasePlayer();

    void configurePlayer(QNConfiguration configuration);

    QNConfiguration getConfigure();

    int getPlayerState();

    boolean isPlaying();

    interface EventListener {
        void onPlayerStateChanged(int state);

        void onPlayerInfo(int type, Object extra);

        void onPlayerError(QNError error);
    }
}
