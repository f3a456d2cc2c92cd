/*
 * Runnable that passes its stored seconds value to the event holder's
 * countDownListener.onCountDown. It skips the call when no listener is set at run time.
 */
package com.easefun.polyvsdk.video.auxiliary;

class CountDownNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;
    final int seconds;

    CountDownNotifier(PolyvAuxiliaryVideoViewListenerEvent polyvAuxiliaryVideoViewListenerEvent, int seconds) {
        this.event = polyvAuxiliaryVideoViewListenerEvent;
        this.seconds = seconds;
    }

    public void run() {
        if (event.countDownListener != null) {
            event.countDownListener.onCountDown(seconds);
        }
    }
}
