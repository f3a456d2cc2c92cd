/*
 * Runnable that reports an ad being shown to the event holder's adEventListener.onShow with the
 * result of PolyvADMatterVO.copyToADMatter on the stored VO. Nothing happens when the listener is
 * null at run time.
 */
package com.easefun.polyvsdk.video.auxiliary;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

class AdShowNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;
    final PolyvADMatterVO vo;

    AdShowNotifier(PolyvAuxiliaryVideoViewListenerEvent polyvAuxiliaryVideoViewListenerEvent, PolyvADMatterVO polyvADMatterVO) {
        this.event = polyvAuxiliaryVideoViewListenerEvent;
        this.vo = polyvADMatterVO;
    }

    public void run() {
        if (event.adEventListener != null) {
            event.adEventListener.onShow(PolyvADMatterVO.copyToADMatter(this.vo));
        }
    }
}
