// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.util.SdkLogger): local log.
package com.mobile.auth.util;

import android.util.Log;

public class SdkLogger {
    public static void error(String message) {
        Log.e("GatewayAuth", String.valueOf(message));
    }
}
