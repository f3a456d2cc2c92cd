/*
 * Runnable holding one video size event: width, height and the sample aspect ratio as sarNum over
 * sarDen. When run, it delivers the event to the event holder's videoSizeChangedListener, if one
 * is set then. For example, sarNum 4 and sarDen 3 describe pixels four thirds as wide as tall.
 */
package com.easefun.polyvsdk.video.auxiliary;

class VideoSizeNotifier implements Runnable {
    final PolyvAuxiliaryVideoViewListenerEvent event;
    final int height;
    final int sarDen;
    final int sarNum;
    final int width;

    VideoSizeNotifier(PolyvAuxiliaryVideoViewListenerEvent polyvAuxiliaryVideoViewListenerEvent, int width, int height, int sarNum, int sarDen) {
        this.event = polyvAuxiliaryVideoViewListenerEvent;
        this.width = width;
        this.height = height;
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    public void run() {
        if (event.videoSizeChangedListener != null) {
            event.videoSizeChangedListener.onVideoSizeChanged(width, height, sarNum, sarDen);
        }
    }
}
