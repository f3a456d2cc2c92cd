/*
 * Passes the player's new width, height and sample aspect ratio, as numerator and denominator, to
 * the view's size callback, dropping the player reference.
 */
package com.easefun.polyvsdk.video.auxiliary;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    final PolyvAuxiliaryVideoView view;

    VideoSizeListener(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView) {
        this.view = polyvAuxiliaryVideoView;
    }

    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num,
                                   int sar_den) {
        view.callOnVideoSizeChangedListener(width, height, sar_num, sar_den);
    }
}
