/*
 * Records the player's latest buffering percentage in the owning view's mCurrentBufferPercentage,
 * where the view's other code can read it.
 */
package com.easefun.polyvsdk.ijk.widget.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
    final IjkVideoView owner;

    BufferingUpdateListener(IjkVideoView ijkVideoView) {
        owner = ijkVideoView;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        owner.mCurrentBufferPercentage = percent;
    }
}
