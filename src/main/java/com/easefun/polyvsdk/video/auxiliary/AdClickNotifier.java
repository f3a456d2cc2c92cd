/*
 * Runnable that forwards an ad click to the event holder's adEventListener, passing the result of
 * PolyvADMatterVO.copyToADMatter on the stored VO. The listener is checked when the task runs, not
 * when it is built.
 */
package com.easefun.polyvsdk.video.auxiliary;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

class AdClickNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;
    final PolyvADMatterVO vo;

    AdClickNotifier(PolyvAuxiliaryVideoViewListenerEvent polyvAuxiliaryVideoViewListenerEvent, PolyvADMatterVO polyvADMatterVO) {
        this.event = polyvAuxiliaryVideoViewListenerEvent;
        this.vo = polyvADMatterVO;
    }

    public void run() {
        if (event.adEventListener != null) {
            event.adEventListener.onClick(PolyvADMatterVO.copyToADMatter(this.vo));
        }
    }
}
