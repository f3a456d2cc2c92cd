// Stand-in for Face++ MegLive (com.megvii.meglive_sdk.listener.PreCallback): the answer of preDetect.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
