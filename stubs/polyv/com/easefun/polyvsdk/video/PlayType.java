// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.PlayType, not in polyvPlayer 2.15.2):
// how the current video is played.
package com.easefun.polyvsdk.video;

enum PlayType {
    IDLE, ONLINE_PLAY, LOCAL_PLAY, URI_PLAY
}
