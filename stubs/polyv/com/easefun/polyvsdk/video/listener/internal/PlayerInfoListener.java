// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.listener.internal.PlayerInfoListener).
package com.easefun.polyvsdk.video.listener.internal;

import androidx.annotation.Nullable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class PlayerInfoListener implements IMediaPlayer.OnInfoListener {
    public abstract void callbackPlayListener(@Nullable PolyvPlayListener listener);
}
