/*
 * Runnable that passes the stored PolyvADMatterVO unchanged to the event holder's
 * adEventRawListener.onShow. It skips the call when that listener is null at the moment it runs.
 */
package com.easefun.polyvsdk.video.auxiliary;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

class AdShowRawNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;
    final PolyvADMatterVO vo;

    AdShowRawNotifier(PolyvAuxiliaryVideoViewListenerEvent polyvAuxiliaryVideoViewListenerEvent, PolyvADMatterVO polyvADMatterVO) {
        this.event = polyvAuxiliaryVideoViewListenerEvent;
        this.vo = polyvADMatterVO;
    }

    public void run() {
        if (event.adEventRawListener != null) {
            event.adEventRawListener.onShow(this.vo);
        }
    }
}
