/*
 * Runnable that applies the stored visibility constant to the view's targetView, doing nothing
 * when targetView is null at the moment it runs.
 */
package com.easefun.polyvsdk.video.auxiliary;

class ViewVisibilityTask implements Runnable {
    final PolyvAuxiliaryVideoView view;
    final int visibility;

    ViewVisibilityTask(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView, int visibility) {
        this.view = polyvAuxiliaryVideoView;
        this.visibility = visibility;
    }

    public void run() {
        if (view.targetView != null) {
            view.targetView.setVisibility(visibility);
        }
    }
}
