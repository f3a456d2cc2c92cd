/*
 * Runnable that carries one player info event, the what code and its extra value, to the event
 * holder's infoListener, if one is set when it runs.
 */
package com.easefun.polyvsdk.video.auxiliary;

class InfoNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;
    final int extra;
    final int what;

    InfoNotifier(PolyvAuxiliaryVideoViewListenerEvent polyvAuxiliaryVideoViewListenerEvent, int what, int extra) {
        this.event = polyvAuxiliaryVideoViewListenerEvent;
        this.what = what;
        this.extra = extra;
    }

    public void run() {
        if (event.infoListener != null) {
            event.infoListener.onInfo(what, extra);
        }
    }
}
