/*
 * Relays each player info event to the view's info listener, then toggles the buffering indicator:
 * shown on buffering start, hidden on buffering end. Other codes, or a missing buffering view,
 * leave the indicator untouched. It always returns true.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class InfoListener implements IMediaPlayer.OnInfoListener {
    final PolyvAuxiliaryVideoView view;

    InfoListener(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView) {
        this.view = polyvAuxiliaryVideoView;
    }

    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        view.callOnInfoListener(what, extra);

        if (view.getPlayerBufferingView() != null) {
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                view.setPlayerBufferingViewVisibility(View.VISIBLE);
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                view.setPlayerBufferingViewVisibility(View.GONE);
            }
        }
        return true;
    }
}
