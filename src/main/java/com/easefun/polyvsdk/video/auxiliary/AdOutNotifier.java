/*
 * Runnable that reports an ad "out" event to the event holder's adOutListener with the result of
 * PolyvADMatterVO.copyToADMatter on the stored VO. If no listener is set at run time, it does
 * nothing.
 */
package com.easefun.polyvsdk.video.auxiliary;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

class AdOutNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;
    final PolyvADMatterVO vo;

    AdOutNotifier(PolyvAuxiliaryVideoViewListenerEvent polyvAuxiliaryVideoViewListenerEvent, PolyvADMatterVO polyvADMatterVO) {
        this.event = polyvAuxiliaryVideoViewListenerEvent;
        this.vo = polyvADMatterVO;
    }

    public void run() {
        if (event.adOutListener != null) {
            event.adOutListener.onOut(PolyvADMatterVO.copyToADMatter(this.vo));
        }
    }
}
