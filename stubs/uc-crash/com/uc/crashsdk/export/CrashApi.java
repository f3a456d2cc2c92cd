// Stand-in for the UC crash SDK (com.uc.crashsdk.export.CrashApi): collects and uploads nothing; the
// calls are taken and dropped, so nothing leaves this machine.
package com.uc.crashsdk.export;

import android.content.Context;
import android.os.Bundle;

public class CrashApi {
    private static CrashApi sInstance;

    private CrashApi() {
    }

    public static synchronized CrashApi createInstanceEx(Context context, String appId, boolean debug, Bundle args, ICrashClient client) {
        if (sInstance == null) {
            sInstance = new CrashApi();
        }
        return sInstance;
    }

    public static synchronized CrashApi getInstance() {
        if (sInstance == null) {
            sInstance = new CrashApi();
        }
        return sInstance;
    }

    public int updateCustomInfo(Bundle info) {
        return 0;
    }

    public void updateVersionInfo(Bundle info) {
    }

    public boolean generateCustomLog(CustomLogInfo info) {
        return false;
    }

    public boolean registerThread(int type, String threadName) {
        return false;
    }
}
