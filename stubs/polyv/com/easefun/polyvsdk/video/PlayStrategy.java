// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.PlayStrategy, not in polyvPlayer 2.15.2):
// picks local or online play for setVid(). Plain form: a playable local copy (found by the SDK's
// PolyvVideoUtil) plays locally, everything else online.
package com.easefun.polyvsdk.video;

import android.content.Context;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.Video;

import java.util.List;

class PlayStrategy {
    private PolyvBitRate bitRate;
    private String localPath;

    private PlayStrategy(PolyvBitRate bitRate) {
        this.bitRate = bitRate;
    }

    static PlayStrategy resolve(Context context, String vid, PolyvBitRate bitRate, Video.HlsSpeedType hlsSpeedType, int playMode, List<String> msgList) {
        return new PlayStrategy(bitRate);
    }

    /** 2: play the local file; 1: play online. */
    int resolveMode(String vid, PolyvBitRate bitRate, Video.HlsSpeedType hlsSpeedType, int playMode, String priorityMode) {
        if (playMode == 2) return 1;
        LocalVideoLoadResult local = LocalVideoLoadResult.load(vid, bitRate.getNum(), hlsSpeedType);
        if (local.getType() == 1) {
            localPath = local.getPath();
            return 2;
        }
        return 1;
    }

    PolyvBitRate getBitRate() {
        return bitRate;
    }

    String getLocalPath() {
        return localPath;
    }
}
