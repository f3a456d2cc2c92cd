// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.listener.internal.PolyvPreloadDelayPlayListener).
package com.easefun.polyvsdk.video.listener.internal;

public interface PolyvPreloadDelayPlayListener {
    void onPlay();
}
