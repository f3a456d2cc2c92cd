/*
 * Runnable that reports an ad "out" event to the event holder's adOutRawListener. It hands over
 * the stored PolyvADMatterVO itself, with no conversion, and only if that listener is set when it
 * runs.
 */
package com.easefun.polyvsdk.video.auxiliary;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

class AdOutRawNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;
    final PolyvADMatterVO vo;

    AdOutRawNotifier(PolyvAuxiliaryVideoViewListenerEvent polyvAuxiliaryVideoViewListenerEvent, PolyvADMatterVO polyvADMatterVO) {
        this.event = polyvAuxiliaryVideoViewListenerEvent;
        this.vo = polyvADMatterVO;
    }

    public void run() {
        if (event.adOutRawListener != null) {
            event.adOutRawListener.onOut(this.vo);
        }
    }
}
