/*
 * Runs when the auxiliary clip finishes playing. It cancels the view's pending message 12 and both
 * countdown messages, then reports the countdown end and completion, and finally ends auxiliary
 * play.
 */
package com.easefun.polyvsdk.video.auxiliary;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CompletionListener implements IMediaPlayer.OnCompletionListener {
    final PolyvAuxiliaryVideoView view;

    CompletionListener(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView) {
        this.view = polyvAuxiliaryVideoView;
    }

    public void onCompletion(IMediaPlayer mp) {
        view.removeHandlerMessage(12);

        view.countDownHandler.removeMessages(1);
        view.countDownHandler.removeMessages(2);

        view.callOnAdvertisementCountDownListenerEnd();
        view.callOnCompletionListener();
        view.endAuxiliaryPlay();
    }
}
