/*
 * Handles a player error for the auxiliary view. It cancels pending message 12, logs both error
 * codes, notifies the error listener and cancels both countdown messages. Only in play stage 2 or
 * 4 does it report the countdown end before ending auxiliary play. Returning true tells the player
 * the error was handled.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ErrorListener implements IMediaPlayer.OnErrorListener {
    final PolyvAuxiliaryVideoView view;

    ErrorListener(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView) {
        this.view = polyvAuxiliaryVideoView;
    }

    public boolean onError(IMediaPlayer mp, int frameworkErr, int implErr) {
        view.removeHandlerMessage(12);

        Log.e("PolyvAuxiliaryVideoView", String.format("frameworkErr=%d, implErr=%d", frameworkErr,
                implErr));

        view.callOnErrorListener();
        view.countDownHandler.removeMessages(1);
        view.countDownHandler.removeMessages(2);

        if (view.playStage == 2 || view.playStage == 4) {
            view.callOnAdvertisementCountDownListenerEnd();
        }
        view.endAuxiliaryPlay();

        return true;
    }
}
