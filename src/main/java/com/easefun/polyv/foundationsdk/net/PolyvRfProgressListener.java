package com.easefun.polyv.foundationsdk.net;

/**
 * 上传文件进度监听
 */
public interface PolyvRfProgressListener {
    /**
     * 进度回调
     * @param currentBytes 已传输文件大小
     * @param totalBytes   文件总大小
     */
    void onProgress(long currentBytes, long totalBytes);
}
