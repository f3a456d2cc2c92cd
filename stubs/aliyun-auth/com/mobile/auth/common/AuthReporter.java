// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.common.AuthReporter): the SDK's
// usage report; the stand-in records nothing.
package com.mobile.auth.common;

import android.content.Context;

public class AuthReporter {
    public static void report(Context context, String event, String data) {
    }
}
