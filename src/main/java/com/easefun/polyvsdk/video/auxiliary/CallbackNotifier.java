/*
 * Runnable that calls callbackListener.callback() on the event holder, checking for that listener
 * only when it runs.
 */
package com.easefun.polyvsdk.video.auxiliary;

class CallbackNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;

    CallbackNotifier(PolyvAuxiliaryVideoViewListenerEvent event) {
        this.event = event;
    }

    public void run() {
        if (event.callbackListener != null) {
            event.callbackListener.callback();
        }
    }
}
