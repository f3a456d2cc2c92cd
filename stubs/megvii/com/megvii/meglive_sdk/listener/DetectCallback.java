// Stand-in for Face++ MegLive (com.megvii.meglive_sdk.listener.DetectCallback): the liveness result.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
