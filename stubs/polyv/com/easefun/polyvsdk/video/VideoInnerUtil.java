// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.VideoInnerUtil, not in polyvPlayer 2.15.2):
// reads the video JSON saved beside a downloaded video. Plain form: no such file is read; the caller falls
// back to the SDK's video database.
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

class VideoInnerUtil {
    static PolyvVideoVO loadVideoVO(String vid, String videoJsonFilePath) {
        return null;
    }
}
