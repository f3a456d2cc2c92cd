/*
 * Player seek-complete listener that ignores the player argument and only calls the view's own
 * seek-complete callback.
 */
package com.easefun.polyvsdk.video.auxiliary;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    final PolyvAuxiliaryVideoView view;

    SeekCompleteListener(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView) {
        this.view = polyvAuxiliaryVideoView;
    }

    public void onSeekComplete(IMediaPlayer mp) {
        view.callOnSeekCompleteListener();
    }
}
