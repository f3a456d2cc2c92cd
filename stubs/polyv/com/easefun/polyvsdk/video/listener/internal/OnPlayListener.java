// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.listener.internal.OnPlayListener).
package com.easefun.polyvsdk.video.listener.internal;

public abstract class OnPlayListener implements PolyvPlayListener {
}
