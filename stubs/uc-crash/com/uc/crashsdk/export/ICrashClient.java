// Stand-in for the UC crash SDK (com.uc.crashsdk.export.ICrashClient): the app's hooks on crash logs.
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onAddCrashStats(String processName, int key, int count);

    File onBeforeUploadLog(File file);

    void onClientProcessLogGenerated(String processName, File file, String logType);

    void onCrashRestarting(boolean isJava);

    String onGetCallbackInfo(String category, boolean isJava);

    void onLogGenerated(File file, String logType);
}
