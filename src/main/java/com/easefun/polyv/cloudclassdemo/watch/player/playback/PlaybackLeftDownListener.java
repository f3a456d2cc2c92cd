/*
 * Lowers screen brightness by 8 for each left-side downward swipe event, clamped at 0, and shows
 * the resulting level in the owner's light tips view along with the fromTouch flag.
 */
package com.easefun.polyv.cloudclassdemo.watch.player.playback;

import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent;

//左边区域的下滑
class PlaybackLeftDownListener implements IPolyvVideoViewListenerEvent.OnGestureLeftDownListener {
    final PolyvPlaybackVideoItem owner;

    PlaybackLeftDownListener(PolyvPlaybackVideoItem polyvPlaybackVideoItem) {
        owner = polyvPlaybackVideoItem;
    }

    @Override
    public void callback(boolean start, boolean fromTouch) {
        int curBrightness = owner.videoView.getBrightness(owner.context);
        curBrightness -= 8;
        if (curBrightness < 0) {
            curBrightness = 0;
        }

        // Only events with start set write the brightness; the others still show the lowered value
        // in the tip, so a brightness of 5 shows 0.
        if (start) {
            owner.videoView.setBrightness(owner.context, curBrightness);
        }

        owner.polyvLightTipsView.setLightPercent(curBrightness, fromTouch);
    }
}
