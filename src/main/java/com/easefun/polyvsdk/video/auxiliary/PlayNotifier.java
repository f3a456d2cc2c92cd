/*
 * Runnable that calls onPlay on the event holder's playListener, doing nothing when that listener
 * is null at run time.
 */
package com.easefun.polyvsdk.video.auxiliary;

class PlayNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;

    PlayNotifier(PolyvAuxiliaryVideoViewListenerEvent event) {
        this.event = event;
    }

    public void run() {
        if (event.playListener != null) {
            event.playListener.onPlay();
        }
    }
}
