// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.ErrorReporter): the SDK's
// catch-all for its own errors; logs them locally and reports nothing.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class ErrorReporter {
    public static void report(Throwable throwable) {
        Log.e("GatewayAuth", "error", throwable);
    }
}
