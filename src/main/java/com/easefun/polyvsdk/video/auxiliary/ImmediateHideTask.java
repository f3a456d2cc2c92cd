/*
 * Runnable that switches the auxiliary view to GONE as soon as it runs, hiding it and freeing its
 * layout space.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.view.View;

class ImmediateHideTask implements Runnable {
    final PolyvAuxiliaryVideoView view;

    ImmediateHideTask(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView) {
        this.view = polyvAuxiliaryVideoView;
    }

    public void run() {
        view.setVisibility(View.GONE);
    }
}
