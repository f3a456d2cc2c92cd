/*
 * Runs once the auxiliary player is prepared. It attaches the seek-complete and size-change
 * listeners, cancels pending message 12, hides the buffering indicator and starts the countdown
 * that fits the play stage. Stage 2 uses the ad list under key "1" at preAdvertisementIndex, stage
 * 4 the list under "3" at endAdvertisementIndex, and stage 3 a teaser time taken from the custom
 * setting or from the video.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.view.View;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PreparedListener implements IMediaPlayer.OnPreparedListener {
    final PolyvAuxiliaryVideoView view;

    PreparedListener(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView) {
        this.view = polyvAuxiliaryVideoView;
    }

    public void onPrepared(IMediaPlayer mp) {
        view.getMediaPlayerForSeek().setOnSeekCompleteListener(view.onSeekCompleteListener);
        view.getMediaPlayerForVideoSize().setOnVideoSizeChangedListener(view.onVideoSizeChangedListener);

        view.removeHandlerMessage(12);
        view.setPlayerBufferingViewVisibility(View.GONE);

        // If counting may not start, the prepared listener is not called either.
        if (!view.canStartCountDown()) {
            return;
        }

        if (view.playStage == 2) {
            PolyvADMatterVO polyvADMatterVO = view.getADMatterList(view.videoVO, "1").get(view.preAdvertisementIndex);
            view.startAdvertisementCountDown(polyvADMatterVO.getTimeSize());

            view.callOnAdvertisementEventListenerShow(polyvADMatterVO);
        } else if (view.playStage == 3) {
            if (view.isUseCustomTeaser()) {
                view.startTeaserCountDown(view.customTeaserTime);
            } else {
                view.startTeaserCountDown(view.videoVO.getTeaserTime());
            }
        } else if (view.playStage == 4) {
            PolyvADMatterVO polyvADMatterVO = view.getADMatterList(view.videoVO, "3").get(view.endAdvertisementIndex);
            view.startAdvertisementCountDown(polyvADMatterVO.getTimeSize());

            view.callOnAdvertisementEventListenerShow(polyvADMatterVO);
        }

        view.callOnPreparedListener();
    }
}
