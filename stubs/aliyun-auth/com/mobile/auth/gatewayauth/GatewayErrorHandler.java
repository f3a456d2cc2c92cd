// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.GatewayErrorHandler):
// the SDK's catch-all for its own errors; logs them locally.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class GatewayErrorHandler {
    public static void handle(Throwable throwable) {
        Log.e("GatewayAuth", "error", throwable);
    }
}
