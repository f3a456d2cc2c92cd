/*
 * Extends the common video-view listener with one preload-play callback: the binder method stores
 * the listener and the notifier method forwards to it.
 */
package com.easefun.polyv.businesssdk.vodplayer;

import com.easefun.polyv.businesssdk.api.common.player.PolyvVideoViewListener;
import com.easefun.polyv.businesssdk.vodplayer.api.IPolyvVodVideoViewPlayBinder;
import com.easefun.polyv.businesssdk.vodplayer.api.IPolyvVodVideoViewPlayEvent;
import com.easefun.polyv.businesssdk.vodplayer.api.IPolyvVodVideoViewPlayNotifyer;

public class PolyvVodVideoViewListener extends PolyvVideoViewListener implements IPolyvVodVideoViewPlayBinder, IPolyvVodVideoViewPlayNotifyer {

    /**
     * Holds at most one listener; a later set replaces the earlier one, and passing null clears
     * it.
     */
    private IPolyvVodVideoViewPlayEvent.IPolyvOnPreloadPlayListener polyvOnPreloadPlayListener;

    @Override
    public void setOnPreloadPlayListener(IPolyvVodVideoViewPlayEvent.IPolyvOnPreloadPlayListener polyvOnPreloadPlayListener) {
        this.polyvOnPreloadPlayListener = polyvOnPreloadPlayListener;
    }

    @Override
    public void notifyOnPreloadPlay() {
        // When no listener is registered, the notification is silently dropped.
        if (polyvOnPreloadPlayListener != null)
            polyvOnPreloadPlayListener.onPlay();
    }
}
