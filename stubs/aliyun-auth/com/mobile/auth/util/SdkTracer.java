// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.util.SdkTracer): the SDK's usage
// trace; the stand-in records nothing.
package com.mobile.auth.util;

import android.content.Context;

public class SdkTracer {
    public static void record(Context context, String event, String data) {
    }
}
