// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.listener.internal.PolyvPlayListener).
package com.easefun.polyvsdk.video.listener.internal;

public interface PolyvPlayListener {
    void onPlay();
}
