/*
 * Runnable that makes the auxiliary view VISIBLE, the reverse of the tasks that set it to GONE.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.view.View;

class ShowViewTask implements Runnable {
    final PolyvAuxiliaryVideoView view;

    ShowViewTask(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView) {
        this.view = polyvAuxiliaryVideoView;
    }

    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
