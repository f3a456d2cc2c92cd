package com.easefun.polyvsdk.ijk.widget.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PreparedListener implements IMediaPlayer.OnPreparedListener {
    final IjkVideoView owner;

    PreparedListener(IjkVideoView ijkVideoView) {
        owner = ijkVideoView;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // 2: prepared
        owner.mCurrentState = 2;

        // The client listener runs after the state becomes prepared, but before any pending seek
        // or start.
        if (owner.mOnPreparedListener != null) {

            owner.mOnPreparedListener.onPrepared(owner.mMediaPlayer);
        }
        if (owner.mMediaController != null) {
            owner.mMediaController.setEnabled(true);
        }
        owner.mVideoWidth = mp.getVideoWidth();
        owner.mVideoHeight = mp.getVideoHeight();

        // A seek requested before preparation is replayed here. A value of 0 means no seek is
        // pending.
        int seekToPosition = owner.mSeekWhenPrepared;
        if (seekToPosition != 0) {
            owner.seekTo(seekToPosition);
        }
        if (owner.mVideoWidth != 0 && owner.mVideoHeight != 0) {
            if (owner.mRenderView != null) {
                owner.mRenderView.setVideoSize(owner.mVideoWidth, owner.mVideoHeight);
                owner.mRenderView.setVideoSampleAspectRatio(owner.mVideoSarNum, owner.mVideoSarDen);
                // && binds tighter than ||. Start here if the view does not wait for a resize, or
                // if the surface already matches the video size.
                if (!owner.mRenderView.shouldWaitForResize() || owner.mSurfaceWidth == owner.mVideoWidth && owner.mSurfaceHeight == owner.mVideoHeight) {
                    // We didn't actually change the size (it was already at the size
                    // we need), so we won't get a "surface changed" callback, so
                    // start the video here instead of in the callback.
                    // 3: playing
                    if (owner.mTargetState == 3) {
                        owner.start();
                    } else if (!owner.isPlaying() &&
                            (seekToPosition != 0 || owner.getCurrentPosition() > 0)) {

                    }
                }
            }
        } else {
            // We don't know the video size yet, but should start anyway.
            // The video size might be reported to us later.
            if (owner.mTargetState == 3) {
                owner.start();
            }
        }
    }
}
