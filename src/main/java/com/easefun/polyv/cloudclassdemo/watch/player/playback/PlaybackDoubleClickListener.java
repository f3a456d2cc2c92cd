/*
 * Toggles play and pause on a double-tap gesture, but only while the owner's video view reports
 * that it is in a playback state; at any other time the tap does nothing.
 */
package com.easefun.polyv.cloudclassdemo.watch.player.playback;

import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent;

//双击
class PlaybackDoubleClickListener implements IPolyvVideoViewListenerEvent.OnGestureDoubleClickListener {
    final PolyvPlaybackVideoItem owner;

    PlaybackDoubleClickListener(PolyvPlaybackVideoItem polyvPlaybackVideoItem) {
        owner = polyvPlaybackVideoItem;
    }

    @Override
    public void callback() {
        if (owner.videoView.isInPlaybackStateEx()) {
            owner.controller.playOrPause();
        }
    }
}
