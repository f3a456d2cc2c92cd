/*
 * A Thread subclass whose constructors mirror Thread's and then call init. init optionally
 * registers the thread with CrashApi and wraps its uncaught-exception handler in a
 * ThreadExceptionHandler.
 */
package com.pellalix.tools.crashshield;

import com.uc.crashsdk.export.CrashApi;

public class SafeThread
        extends Thread {
    private boolean isGlobalMonitor = false;

    public SafeThread(Runnable runnable, String threadName, boolean handleAll) {
        super(runnable, threadName);
        this.isGlobalMonitor = handleAll;
        init();
    }

    public SafeThread(Runnable runnable, boolean isGlobalMonitor) {
        super(runnable);
        this.isGlobalMonitor = isGlobalMonitor;
        init();
    }

    public SafeThread(String threadName, boolean isGlobalMonitor) {
        super(threadName);
        this.isGlobalMonitor = isGlobalMonitor;
        init();
    }

    public SafeThread(ThreadGroup threadGroup, Runnable runnable, boolean isGlobalMonitor) {
        super(threadGroup, runnable);
        this.isGlobalMonitor = isGlobalMonitor;
        init();
    }

    public SafeThread(boolean isGlobalMonitor) {
        this.isGlobalMonitor = isGlobalMonitor;
        init();
    }

    /**
     * Each constructor sets isGlobalMonitor before calling this, since it reads that flag. When no
     * handler is set on this thread, getUncaughtExceptionHandler returns the thread's ThreadGroup,
     * which the wrapper then keeps as defaultHandler.
     */
    private void init() {
        if (this.isGlobalMonitor) {
            CrashApi.getInstance().registerThread(17, null);
        }
        ThreadExceptionHandler threadExceptionHandler = new ThreadExceptionHandler();
        threadExceptionHandler.defaultHandler = getUncaughtExceptionHandler();
        setUncaughtExceptionHandler(threadExceptionHandler);
    }
}
