/*
 * Runnable that calls onEnd on the event holder's countDownListener, the same listener that
 * receives the per-second countdown values.
 */
package com.easefun.polyvsdk.video.auxiliary;

class EndNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;

    EndNotifier(PolyvAuxiliaryVideoViewListenerEvent event) {
        this.event = event;
    }

    public void run() {
        if (event.countDownListener != null) {
            event.countDownListener.onEnd();
        }
    }
}
