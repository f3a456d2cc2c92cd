/*
 * On playback completion, clears keep-screen-on through a posted call and marks both the current
 * and target state as completed. It then hides the media controller and forwards the event to the
 * view's completion listener, passing the view's own player.
 */
package com.easefun.polyvsdk.ijk.widget.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CompletionListener implements IMediaPlayer.OnCompletionListener {
    final IjkVideoView owner;

    CompletionListener(IjkVideoView ijkVideoView) {
        owner = ijkVideoView;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        owner.postSetKeepScreenOn(false);
        // 5: playback completed
        owner.mCurrentState = 5;
        owner.mTargetState = 5;
        if (owner.mMediaController != null) {
            owner.mMediaController.hide();
        }
        if (owner.mOnCompletionListener != null) {

            owner.mOnCompletionListener.onCompletion(owner.mMediaPlayer);
        }
    }
}
