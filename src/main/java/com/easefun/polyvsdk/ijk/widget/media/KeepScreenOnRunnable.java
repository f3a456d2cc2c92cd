/*
 * Holds one keep-screen-on flag, fixed at construction, and applies it to the owning view's
 * setKeepScreenOn when run, so the change can be queued as a Runnable.
 */
package com.easefun.polyvsdk.ijk.widget.media;

class KeepScreenOnRunnable implements Runnable {
    final IjkVideoView owner;
    private final boolean keepScreenOn;

    KeepScreenOnRunnable(IjkVideoView ijkVideoView, boolean keepScreenOn) {
        owner = ijkVideoView;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public void run() {
        owner.setKeepScreenOn(keepScreenOn);
    }
}
