// Stand-in for the CrashShield crash tool's thread handler (com.pellalix.tools.crashshield, not in the
// tree): hands an uncaught exception to CrashSdk.uploadException, then to the handler it replaced.
package com.pellalix.tools.crashshield;

final class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
    Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        CrashSdk.getInstance().uploadException(thread, throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
