/*
 * Refreshes the view's stored video size and sample aspect ratio from the player on each size
 * change. When width and height are both nonzero, it pushes them to the render view and requests a
 * new layout.
 */
package com.easefun.polyvsdk.ijk.widget.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoSizeChangedListener implements IMediaPlayer.OnVideoSizeChangedListener {
    final IjkVideoView owner;

    VideoSizeChangedListener(IjkVideoView ijkVideoView) {
        owner = ijkVideoView;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                   int sar_num, int sar_den) {
        // The values are read back from mp rather than taken from the callback arguments.
        owner.mVideoWidth = mp.getVideoWidth();
        owner.mVideoHeight = mp.getVideoHeight();
        owner.mVideoSarNum = mp.getVideoSarNum();
        owner.mVideoSarDen = mp.getVideoSarDen();
        if (owner.mVideoWidth != 0 && owner.mVideoHeight != 0) {
            if (owner.mRenderView != null) {
                owner.mRenderView.setVideoSize(owner.mVideoWidth, owner.mVideoHeight);
                owner.mRenderView.setVideoSampleAspectRatio(owner.mVideoSarNum, owner.mVideoSarDen);
            }
            owner.requestLayout();
        }
    }
}
