/*
 * A singleton that starts the crash SDK and filters the logs it produces. init records the Java
 * package names and native library names, configures CrashApi through a Bundle, and installs a
 * ThreadExceptionHandler that wraps the prior default handler. The ICrashClient callbacks read
 * each Java or native log, reduce it to its back trace, and delete it when mStackAnalyzer.analyze
 * returns false against the matching list. uploadException and updateConfig feed caught exceptions
 * and version data into the same SDK.
 */
package com.pellalix.tools.crashshield;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.uc.crashsdk.export.CrashApi;
import com.uc.crashsdk.export.CustomLogInfo;
import com.uc.crashsdk.export.ICrashClient;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CrashSdk {
    private static final String LINE_SEP = "\n";
    private static final String LOG_TYPE = "CrashShield";
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile CrashSdk mInstance = null;
    private CrashConfig mCrashConfig;
    private ThreadExceptionHandler mThreadExceptionHandler = null;
    /**
     * Filter list for Java traces, set by init; it is null until then.
     */
    private List<String> mPackageNames = null;
    /**
     * Filter list for decoded native logs, set by init.
     */
    private List<String> mNativeLibraries = null;
    private String mAppPackageName = null;
    private ICrashClient mICrashClient = new ICrashClient() {
        @Override
        public final void onAddCrashStats(String key, int type, int count) {
        }

        @Override
        public final File onBeforeUploadLog(File file) {
            // Native log files are decoded and analyzed before upload; an empty decode or no match
            // deletes the file and returns null in its place.
            if (file.getAbsolutePath().endsWith("") || file
                    .getAbsolutePath().endsWith("fg_jni.log")) {
                String decodeLog = LogDecoder.decode(LogFiles.read(file));
                if (TextUtils.isEmpty(decodeLog) || !mStackAnalyzer.analyze(decodeLog, mNativeLibraries)) {
                    LogFiles.delete(file);
                    return null;
                }
            }

            if (file != null) {
                String absolutePath = file.getAbsolutePath();
                // A file lacking the suffix is copied to a suffixed path and the copy is returned;
                // if the copy fails, the original is returned unchanged.
                if (!absolutePath.endsWith("")) {
                    String logfile = absolutePath + "";
                    if (LogFiles
                            .copy(file, logfile)) {
                        File newfile = new File(logfile);
                        LogFiles.delete(file);
                        return newfile;
                    }
                }
            }
            return file;
        }

        @Override
        public final void onClientProcessLogGenerated(String processName, File file, String nativeInfo) {
        }

        @Override
        public final void onCrashRestarting(boolean restartFlag) {

        }

        @Override
        public final String onGetCallbackInfo(String key, boolean flag) {
            return null;
        }

        @Override
        public final void onLogGenerated(File file, String type) {
            // Java logs are cut to the back-trace section and checked against mPackageNames, while
            // jni logs are decoded and checked against mNativeLibraries; failing either check
            // deletes the file.
            if ("java".equals(type) || "jni".equals(type)) {
                if ("java"
                        .equals(type)) {
                    String fileContent = LogFiles.read(file);
                    if (!TextUtils.isEmpty(fileContent)) {
                        int startIndex, endIndex;
                        startIndex = fileContent.indexOf("Back traces starts.");
                        endIndex = fileContent.indexOf("Back traces ends.");
                        // Trims only when both markers exist; for example, a start at 40 and an
                        // end at 900 keep characters 40–899, so the end marker is dropped.
                        if (startIndex >= 0 && endIndex >= 0) {
                            fileContent = fileContent.substring(startIndex, endIndex);
                        }
                    }

                    if (TextUtils.isEmpty(fileContent) || !mStackAnalyzer.analyze(fileContent, mPackageNames)) {
                        LogFiles.delete(file);
                    }
                    return;
                }
                String decodeLog = LogDecoder.decode(LogFiles.read(file));
                if (TextUtils.isEmpty(decodeLog) || !mStackAnalyzer.analyze(decodeLog, mNativeLibraries)) {
                    LogFiles.delete(file);
                }

                return;
            }

            // Any other type is deleted except exception, the type CrashLogBuilder gives the logs
            // that uploadException creates.
            if (!"exception".equals(type)) {
                LogFiles.delete(file);
            }
        }
    };
    /**
     * Declared after mICrashClient, but it is read only inside that client's callbacks, which can
     * run only after init registers the client.
     */
    private StackAnalyzer mStackAnalyzer = new StackAnalyzer();

    private CrashSdk() {
    }

    public static CrashSdk getInstance() {
        if (mInstance == null) {
            synchronized (CrashSdk.class) {
                if (mInstance == null) {
                    mInstance = new CrashSdk();
                }
            }
        }
        return mInstance;
    }

    public List<String> getPackageNames() {
        return this.mPackageNames;
    }

    /**
     * Creates the CrashApi instance used by updateConfig, uploadException and SafeThread; the same
     * Bundle goes to createInstanceEx and then to updateCustomInfo.
     */
    public void init(Context context, String appId, List<String> packageList, List<String> list) {
        this.mPackageNames = packageList;
        this.mAppPackageName = context.getPackageName();
        this.mNativeLibraries = list;
        Bundle bundle = new Bundle();
        bundle.putBoolean("mDebug", true);
        bundle.putBoolean("mZipLog", false);
        bundle.putBoolean("mEncryptLog", false);
        bundle.putBoolean("mSyncUploadLogs", true);
        bundle.putBoolean("mCallJavaDefaultHandler", true);
        bundle.putBoolean("mCallNativeDefaultHandler", true);
        bundle.putBoolean("mAddLogcat", true);
        bundle.putBoolean("mAddThreadsDump", true);
        bundle.putInt("mMaxUploadCustomLogCountPerDay", 10000);
        bundle.putInt("mMaxCustomLogCountPerTypePerDay", 10000);
        CrashApi.createInstanceEx(context, appId, true, bundle, this.mICrashClient);
        CrashApi.getInstance().updateCustomInfo(bundle);
        // On a repeat init, restores the handler the previous wrapper saved, so the new wrapper
        // captures that handler instead of wrapping the old wrapper.
        if (this.mThreadExceptionHandler != null && this.mThreadExceptionHandler.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.mThreadExceptionHandler.defaultHandler);
        }
        this.mThreadExceptionHandler = new ThreadExceptionHandler();
        ThreadExceptionHandler threadExceptionHandler = this.mThreadExceptionHandler;
        // The current default handler is saved in the wrapper before the wrapper is installed as
        // the new default.
        threadExceptionHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(threadExceptionHandler);
    }

    /**
     * A null config still sends an empty Bundle to updateVersionInfo.
     */
    public void updateConfig(CrashConfig config) {
        this.mCrashConfig = config;
        Bundle bundle = new Bundle();
        CrashConfig crashConfig = this.mCrashConfig;
        if (crashConfig != null) {
            bundle.putString("mVersion", crashConfig.getVersionInfo());
        }
        CrashApi.getInstance().updateVersionInfo(bundle);
    }

    public void uploadException(final Thread thread, final Throwable throwable) {
        // Runs on a new thread so the caller returns at once; any exception is only printed.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    CrashLogBuilder logBuilder = new CrashLogBuilder(LOG_TYPE);
                    logBuilder.logInfo.mUploadNow = true;
                    CrashLogBuilder builder = logBuilder.put("processName", CrashSdk.this.mAppPackageName).put("threadName", thread.getName());
                    // Wraps the trace in the same markers onLogGenerated uses to trim Java logs.
                    builder.stackTrace = "Exception message:" + LINE_SEP + "Back traces starts." + LINE_SEP + Log
                            .getStackTraceString(throwable) + "Back traces ends.";
                    // Config values are stringified with String.valueOf, so a null value becomes
                    // the text "null". They pass through put, so reserved keys are refused.
                    if (CrashSdk.this.mCrashConfig != null && CrashSdk.this.mCrashConfig.getCustomInfo() != null && !CrashSdk.this.mCrashConfig.getCustomInfo().isEmpty()) {
                        for (Map.Entry<String, Object> entry : CrashSdk.this.mCrashConfig.getCustomInfo().entrySet()) {
                            builder.put(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                    CustomLogInfo info = builder.build();
                    CrashApi.getInstance().generateCustomLog(info);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }).start();
    }
}
