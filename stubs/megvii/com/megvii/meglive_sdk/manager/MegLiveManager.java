// Stand-in for Face++ MegLive (com.megvii.meglive_sdk.manager.MegLiveManager): the face liveness
// check. There is no camera page. preDetect answers onPreStart, then onPreFinish with 1000 (ready).
// startDetect answers onDetectFinish on the main thread with the liveness result that the System
// property "app.megliveData" gives (set by the start command; it is passed on as the detect data that
// the app uploads to the verify call), code 1000; when the property is unset or empty it answers with
// the SDK's failure (3000, LIVENESS_FAILURE) and no data.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private String mBizToken;
    private int mVerticalDetectionType;

    private MegLiveManager() {
    }

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void setManifestPack(Context context, String packageName) {
    }

    public void setVerticalDetectionType(int type) {
        mVerticalDetectionType = type;
    }

    public void preDetect(Context context, final String bizToken, String language, String host, final PreCallback callback) {
        mBizToken = bizToken;
        callback.onPreStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPreFinish(bizToken, 1000, "SUCCESS");
            }
        });
    }

    public void startDetect(final DetectCallback callback) {
        final String token = mBizToken;
        final String data = System.getProperty("app.megliveData", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(data)) {
                    callback.onDetectFinish(token, 3000, "LIVENESS_FAILURE", null);
                } else {
                    callback.onDetectFinish(token, 1000, "LIVENESS_FINISH", data);
                }
            }
        });
    }
}
