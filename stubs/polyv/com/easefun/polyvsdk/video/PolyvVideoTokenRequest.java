// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.PolyvVideoTokenRequest, not in polyvPlayer
// 2.15.2): asks POLYV's server for a play token. That server is outside this program, so the request fails
// as a client error, with the reason in tokenErrors.
package com.easefun.polyvsdk.video;

import android.content.Context;

import com.easefun.polyvsdk.net.PolyvNetRequestResult;
import com.easefun.polyvsdk.net.PolyvTokenResult;

import java.util.List;

class PolyvVideoTokenRequest {
    static PolyvTokenResult requestToken(Context context, String vid, String viewerId, String viewerName, String viewerParam,
                                         long timestamp, List<String> tokenErrors, List<String> tokenInfos) {
        tokenErrors.add("token server not available for " + vid);
        return new PolyvTokenResult(PolyvNetRequestResult.CLIENT_ERROR, null);
    }
}
