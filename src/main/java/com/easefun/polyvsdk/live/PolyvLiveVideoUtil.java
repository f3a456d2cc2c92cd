/*
 * Treats a media path as temporary when it is non-empty and contains one of three fixed host
 * markers.
 */
package com.easefun.polyvsdk.live;

import android.text.TextUtils;

public class PolyvLiveVideoUtil {

    public static boolean isTemporaryUrl(String mediaPath) {
        return !TextUtils.isEmpty(mediaPath) && (mediaPath.contains("//videolib.vod.example") || mediaPath.contains("//rflive.vod.example")
                ||  mediaPath.contains("//oss-live-1.vod.example"));
    }
}
