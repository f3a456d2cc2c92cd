// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk.TTAdSdk): no ad service here; the
// manager it gives loads no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
