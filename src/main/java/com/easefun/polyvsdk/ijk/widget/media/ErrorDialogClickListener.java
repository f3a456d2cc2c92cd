package com.easefun.polyvsdk.ijk.widget.media;

import android.content.DialogInterface;

/**
 * Handles the OK button of the fallback error dialog. owner.owner is the video view behind the
 * ErrorListener.
 */
class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final ErrorListener owner;

    ErrorDialogClickListener(ErrorListener errorListener) {
        owner = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
		/* The error was not handled by an onError listener, so
		 * at least inform them that the video is over.
		 */
        if (owner.owner.mOnCompletionListener != null) {

            // The client is told that playback is over, because its error listener did not handle
            // the error.
            owner.owner.mOnCompletionListener.onCompletion(owner.owner.mMediaPlayer);
        }
    }
}
