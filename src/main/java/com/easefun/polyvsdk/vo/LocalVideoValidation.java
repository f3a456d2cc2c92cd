package com.easefun.polyvsdk.vo;

/**
 * Shared by the single-file result and the combined list result, so callers can handle either one
 * the same way.
 */
interface LocalVideoValidation {
    /**
     * 验证本地视频的结果
     * @return
     */
    int getResult();
    /**
     * 视频文件的本地路径
     * @return
     */
    String getFilePath();
    /**
     * 本地视频的id号
     * @return
     */
    String getVideoId();
    /**
     * 本地视频的码率
     * @return
     */
    int getBitrate();

    /**
     * 是否存在本地视频文件
     * @return
     */
    boolean hasLocalVideo();

    /**
     * 是否是m3u8文件
     * @return
     */
    boolean isM3u8Video();
    /**
     * 是否是mp4文件
     * @return
     */
    boolean isMp4Video();
}
