// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.common.AuthLogger): local log.
package com.mobile.auth.common;

import android.util.Log;

public class AuthLogger {
    public static void error(String message) {
        Log.e("GatewayAuth", String.valueOf(message));
    }
}
