/*
 * Fetches a PPT's JSON over HTTP and runs background tasks on one lazily created, shared
 * single-thread executor. shutdown() releases that executor, and the next call creates a new one.
 */
package com.easefun.polyvsdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 保利威视接口请求帮助类
 */
public class PolyvAPIHelper {

    /**
     * Accessed only through the two synchronized methods; it is null until first use and again
     * after shutdown().
     */
    private static ExecutorService singleExecutor;

    /**
     * 获取PPt的json文件
     * @param fileId pptId
     * @return PPT JSON数据
     */
    public static PolyvReqUtils.Data getPPTJson(String fileId) {
        String url = String.format("http://player.polyv.net/pptjson/%s.js", fileId);
        return PolyvReqUtils.withNeatBean(PolyvReqUtils.NetBean.getDefault(url, "GET")
                                                                .withNetSet(PolyvReqUtils.NetSet.getDefault(0))
        ).getData();
    }

    /**
     * 提交一个任务Task, 并执行
     * @param task 要执行的任务
     * @return 任务的Future
     */
    public static Future submitTask(Runnable task) {
        // For a Runnable, the returned Future yields null once the task completes.
        ExecutorService executor = genSingleExecutor();
        return executor.submit(task);
    }

    public static ExecutorService getSingleExecutor() {
        return genSingleExecutor();
    }

    public static synchronized void shutdown() {
        if (singleExecutor != null && !singleExecutor.isShutdown()) {
            singleExecutor.shutdown();
            // Clearing the field lets the next submitTask or getSingleExecutor build a fresh
            // executor, while tasks already queued on the old one still run, since shutdown() does
            // not cancel them.
            singleExecutor = null;
        }
    }

    private static synchronized ExecutorService genSingleExecutor() {
        if (singleExecutor == null || singleExecutor.isShutdown()) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        return singleExecutor;
    }
}
