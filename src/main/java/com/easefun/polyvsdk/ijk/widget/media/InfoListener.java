/*
 * Receives info events from the ijk player, hands each one to the view's own info listener if one
 * is set, and then logs it by code. Only a rotation change alters state: it stores the new angle
 * on the view and passes it on to the render view.
 */
package com.easefun.polyvsdk.ijk.widget.media;

import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class InfoListener implements IMediaPlayer.OnInfoListener {
    final IjkVideoView owner;

    InfoListener(IjkVideoView ijkVideoView) {
        owner = ijkVideoView;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
        // The outer listener sees the event first, and its return value is not used.
        if (owner.mOnInfoListener != null) {
            owner.mOnInfoListener.onInfo(mp, arg1, arg2);
        }
        // Codes not listed here fall through without any log.
        switch (arg1) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                Log.d(owner.TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Log.d(owner.TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.d(owner.TAG, "MEDIA_INFO_BUFFERING_START:");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.d(owner.TAG, "MEDIA_INFO_BUFFERING_END:");
                break;
            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                Log.d(owner.TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + arg2);
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                Log.d(owner.TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                Log.d(owner.TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                Log.d(owner.TAG, "MEDIA_INFO_METADATA_UPDATE:");
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                Log.d(owner.TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                // Here arg2 carries the rotation in degrees; it is stored on the view even when no
                // render view exists yet.
                owner.mVideoRotationDegree = arg2;
                Log.d(owner.TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + arg2);
                if (owner.mRenderView != null) {
                    owner.mRenderView.setVideoRotation(arg2);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                Log.d(owner.TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                break;
            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                Log.d(owner.TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                break;
        }
        // Returns true for every code, whether it was handled or not.
        return true;
    }
}
