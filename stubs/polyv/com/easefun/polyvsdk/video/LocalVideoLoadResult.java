// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.LocalVideoLoadResult; in polyvPlayer 2.15.2
// it is the obfuscated com.easefun.polyvsdk.video.b that PolyvVideoUtil.loadLocalVideo returns): the result of
// looking for a downloaded copy of a video (type 1: found, 2: none, 3: broken).
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.Video;

class LocalVideoLoadResult {
    private final int type;
    private final String path;

    private LocalVideoLoadResult(int type, String path) {
        this.type = type;
        this.path = path;
    }

    static LocalVideoLoadResult load(String vid, int bitRate, Video.HlsSpeedType hlsSpeedType) {
        b result = PolyvVideoUtil.loadLocalVideo(vid, bitRate, hlsSpeedType);
        return new LocalVideoLoadResult(result.a(), result.b());
    }

    int getType() {
        return type;
    }

    String getPath() {
        return path;
    }
}
