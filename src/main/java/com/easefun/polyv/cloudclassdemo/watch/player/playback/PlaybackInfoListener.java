/*
 * Logs the start and end of buffering for the playback item under the owner's TAG; every other
 * info code is ignored, and only the log changes.
 */
package com.easefun.polyv.cloudclassdemo.watch.player.playback;

import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

class PlaybackInfoListener implements IPolyvVideoViewListenerEvent.OnInfoListener {
    final PolyvPlaybackVideoItem owner;

    PlaybackInfoListener(PolyvPlaybackVideoItem polyvPlaybackVideoItem) {
        owner = polyvPlaybackVideoItem;
    }

    @Override
    public void onInfo(int what, int extra) {
        // 701: buffering start, 702: buffering end
        if (what == 701) {
            PolyvCommonLog.i(owner.TAG, "开始缓冲");
        } else if (what == 702) {
            PolyvCommonLog.i(owner.TAG, "缓冲结束");
        }
    }
}
