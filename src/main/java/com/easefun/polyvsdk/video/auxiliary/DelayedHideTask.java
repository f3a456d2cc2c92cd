/*
 * Runnable that hides the auxiliary view by setting it to GONE, which also removes it from layout.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.view.View;

class DelayedHideTask implements Runnable {
    final PolyvAuxiliaryVideoView view;

    DelayedHideTask(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView) {
        this.view = polyvAuxiliaryVideoView;
    }

    public void run() {
        view.setVisibility(View.GONE);
    }
}
