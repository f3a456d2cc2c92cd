/*
 * Holds the outcome of checking for a local copy of a video: a result code, file path, video id
 * and bitrate, all fixed at construction. The file type is worked out from the path's extension on
 * each call rather than stored.
 */
package com.easefun.polyvsdk.vo;

import android.text.TextUtils;

/**
 * 验证本地视频文件，是否存在的Vo类
 */
public class PolyvValidateLocalVideoVO implements LocalVideoValidation{
    /**
     * 本地视频文件不存在
     */
    public static final int RESULT_NOT_LOCAL_VIDEO = -1;
    /**
     * 本地视频文件存在
     */
    public static final int RESULT_HAVE_LOCAL_VIDEO = 1;
    /**
     * 读取本地视频文件错误
     */
    public static final int RESULT_LOCAL_VIEWO_ERROR = -2;

    /**
     * 验证本地视频的结果
     */
    private final int result;
    /**
     * 视频文件的本地路径
     */
    private final String filePath;
    /**
     * 本地视频的id号
     */
    private final String videoId;
    /**
     * 本地视频的码率
     */
    private final int bitrate;

    public PolyvValidateLocalVideoVO(int result, String filePath, String videoId, int bitrate) {
        this.result = result;
        this.filePath = filePath;
        this.videoId = videoId;
        this.bitrate = bitrate;
    }

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getVideoId() {
        return videoId;
    }

    @Override
    public int getBitrate() {
        return bitrate;
    }

    /**
     * 是否存在本地视频文件
     * @return
     */
    @Override
    public boolean hasLocalVideo(){
        // Only RESULT_HAVE_LOCAL_VIDEO counts as present; both the not-found and read-error codes
        // give false.
        return result == RESULT_HAVE_LOCAL_VIDEO;
    }

    @Override
    public boolean isM3u8Video(){
        // Case-insensitive suffix test, so "/x/v.M3U8" counts as m3u8.
        return !TextUtils.isEmpty(filePath) && filePath.toLowerCase().endsWith(".m3u8");
    }

    @Override
    public boolean isMp4Video(){
        // Any non-empty path that is not m3u8 counts as mp4, whatever its extension; a null or
        // empty path is neither.
        return !TextUtils.isEmpty(filePath) && !isM3u8Video();
    }

    @Override
    public String toString() {
        return "PolyvValidateLocalVideoVO{" +
                "result=" + result +
                ", filePath='" + filePath + '\'' +
                ", videoId='" + videoId + '\'' +
                ", bitrate=" + bitrate +
                '}';
    }
}
