// Stand-in for the POLYV cloud-class SDK's log (com.easefun.polyv.foundationsdk.log.PolyvCommonLog; the SDK is
// not served): writes to android.util.Log while debug is on.
package com.easefun.polyv.foundationsdk.log;

import android.util.Log;

public class PolyvCommonLog {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        PolyvCommonLog.debug = debug;
    }

    public static void d(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (debug) Log.e(tag, String.valueOf(msg));
    }

    public static void exception(Throwable throwable) {
        if (debug && throwable != null) Log.e("PolyvCommonLog", Log.getStackTraceString(throwable));
    }
}
