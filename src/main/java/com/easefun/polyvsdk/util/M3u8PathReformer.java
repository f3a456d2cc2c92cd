/*
 * Entry point for the playlist path rewrite. reform() runs cheap checks on the caller's thread
 * and, while the done flag is unset, hands an M3u8PathReformTask to a background thread.
 */
package com.easefun.polyvsdk.util;

import android.content.Context;

import com.easefun.polyvsdk.PolyvSDKClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class M3u8PathReformer {
    /**
     * A single shared thread, so queued tasks run one after another and never overlap.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    // 改革任务同步用的锁
    static final Object LOCK = new Object();

    @SuppressWarnings("WeakerAccess")
    public static void reform(Context context) {
        if (context == null) {
            return;
        }
        // 根目录不能为空
        if (PolyvSDKClient.getInstance().getDownloadDir() == null) {
            return;
        }
        boolean changed = PolyvSharedPrefs.isDownloadReformDone(context);
        if (changed) {
            return;
        }
        EXECUTOR.execute(new M3u8PathReformTask(context));
    }

}
