package com.easefun.polyvsdk.ijk.widget.media;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ErrorListener implements IMediaPlayer.OnErrorListener {
    final IjkVideoView owner;

    ErrorListener(IjkVideoView ijkVideoView) {
        owner = ijkVideoView;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
        owner.postSetKeepScreenOn(false);

        Log.d(owner.TAG, "Error: " + framework_err + "," + impl_err);
        // -1: error
        owner.mCurrentState = -1;
        // The target state is also set to error, so a pending start request is dropped.
        owner.mTargetState = -1;
        if (owner.mMediaController != null) {
            owner.mMediaController.hide();
        }

		/* If an error handler has been supplied, use it and finish. */
        if (owner.mOnErrorListener != null) {
            // A client listener that returns true suppresses the dialog. Returning false falls
            // through to it.
            if (owner.mOnErrorListener.onError(owner.mMediaPlayer, framework_err, impl_err)) {
                return true;
            }
        }

		/* Otherwise, pop up an error dialog so the user knows that
		 * something bad has happened. Only try and pop up the dialog
		 * if we're attached to a window. When we're going away and no
		 * longer have a window, don't bother showing the user an error.
		 */
        if (owner.getWindowToken() != null) {
            owner.mAppContext.getResources();
            String message;

            if (framework_err == IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                message = "Invalid progressive playback";
            } else {
                message = "Unknown";
            }

            // The dialog cannot be cancelled, so the completion callback only fires through OK.
            new AlertDialog.Builder(owner.getContext())
                    .setMessage(message)
                    .setPositiveButton("OK",
                            new ErrorDialogClickListener(this))
                    .setCancelable(false)
                    .show();
        }
        // Always returns true, so the error counts as handled whether or not a dialog was shown.
        return true;
    }
}
