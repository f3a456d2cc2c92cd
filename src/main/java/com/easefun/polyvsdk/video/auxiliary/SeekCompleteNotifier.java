/*
 * Runnable that calls onSeekComplete on the event holder's seekCompleteListener, skipping the call
 * when no listener is set at run time.
 */
package com.easefun.polyvsdk.video.auxiliary;

class SeekCompleteNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;

    SeekCompleteNotifier(PolyvAuxiliaryVideoViewListenerEvent event) {
        this.event = event;
    }

    public void run() {
        if (event.seekCompleteListener != null) {
            event.seekCompleteListener.onSeekComplete();
        }
    }
}
