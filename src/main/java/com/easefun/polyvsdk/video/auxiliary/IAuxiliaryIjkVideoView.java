/*
 * Contract for the auxiliary player views: the standard MediaPlayerControl operations plus the
 * IjkVideoView methods listed below. It lets callers drive either an IjkVideoView subclass or a
 * layout that forwards to a delegate through one type.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.net.Uri;
import android.widget.MediaController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

interface IAuxiliaryIjkVideoView extends MediaController.MediaPlayerControl {
    /* ---- IjkVideoView中的方法 ---- */
    void setRender(int render);

    void setVideoPath(String path);

    void setVideoURI(Uri uri);

    void stopPlayback();

    void setOnPreparedListener(IMediaPlayer.OnPreparedListener l);

    void setOnCompletionListener(IMediaPlayer.OnCompletionListener l);

    void setOnErrorListener(IMediaPlayer.OnErrorListener l);

    void setOnInfoListener(IMediaPlayer.OnInfoListener l);

    void release(boolean cleartargetstate);

    boolean isInPlaybackStateForwarding();

    IMediaPlayer getMediaPlayer();

    void clearUri();

    int getStatePauseCode();

    int getCurrentState();

    void setOptionParameters(Object[][] mOptionParameters);
}
