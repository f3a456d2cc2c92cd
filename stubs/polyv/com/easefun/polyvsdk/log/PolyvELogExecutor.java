// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.log.PolyvELogExecutor, not in polyvPlayer 2.15.2):
// the base of PolyvELogStore that sends a log request off the main thread.
package com.easefun.polyvsdk.log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class PolyvELogExecutor {
    protected PolyvELogStore.HttpTask netUtils;
    private ExecutorService executorService;

    protected void init(PolyvELogStore.HttpTask.HttpRequest request) {
        netUtils = PolyvELogStore.HttpTask.of(request);
    }

    protected void getData(Runnable runnable) {
        executorService = Executors.newSingleThreadExecutor();
        executorService.execute(runnable);
    }

    protected void shutdown(boolean now) {
        if (executorService == null) return;
        if (now) executorService.shutdownNow();
        else executorService.shutdown();
    }
}
