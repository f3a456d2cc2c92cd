// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.listener.internal.PlayerPreparedListener).
package com.easefun.polyvsdk.video.listener.internal;

import androidx.annotation.Nullable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class PlayerPreparedListener implements IMediaPlayer.OnPreparedListener {
    public abstract void setOnPreloadDelayPlayListener(@Nullable PolyvPreloadDelayPlayListener listener);
}
