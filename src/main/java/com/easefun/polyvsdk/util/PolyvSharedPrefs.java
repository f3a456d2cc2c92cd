/*
 * Stores two values in private SharedPreferences. The chosen video bit rate goes in the "video"
 * file. The download-path reform flag goes in the "global_version" file, where M3u8PathReformer
 * and its task read and set it.
 */
package com.easefun.polyvsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvBitRate;

/**
 * SharedPrefs保存、读取工具类
 */
public class PolyvSharedPrefs {

    private static final String PREFS_VIDEO = "video";
    private static final String KEY_VIDEO_BITRATE = "video_bitrate";

    private static final String PREFS_GLOBAL_VERSION = "global_version";
    /**
     * Renaming this key makes every install read the flag as false and run the reform again.
     */
    private static final String KEY_DOWNLOAD_REFORM_DONE = PREFS_GLOBAL_VERSION + "_download_reform_3";

    /**
     * 记录选择的视频清晰度
     *
     * @param context 程序上下文
     * @param bitRate 清晰度
     */
    public static void saveBitRate(@NonNull Context context, @NonNull PolyvBitRate bitRate) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_VIDEO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The bit rate is stored as its number and mapped back by getBitRate.
        editor.putInt(KEY_VIDEO_BITRATE, bitRate.getNum());
        // apply() writes to disk asynchronously, but later reads in this process see the new value
        // at once.
        editor.apply();
    }

    /**
     * 重新获取选择的视频清晰度
     *
     * @param context 程序上下文
     * @return 清晰度
     */
    @Nullable
    public static PolyvBitRate getBitRate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_VIDEO, Context.MODE_PRIVATE);
        // -1 means nothing was saved, and PolyvBitRate.getBitRate with a null default decides the
        // result, so callers must handle null.
        int num = prefs.getInt(KEY_VIDEO_BITRATE, -1);
        return PolyvBitRate.getBitRate(num, null);
    }

    /**
     * 记录下载目录路径改革已完成
     *
     * @param context context
     */
    public static void markDownloadReformDone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_GLOBAL_VERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_DOWNLOAD_REFORM_DONE, true);
        // Called only after the whole rewrite pass has finished, so a crash midway leaves the flag
        // unset and the pass runs again.
        editor.apply();
    }

    /**
     * 获取下载目录路径改革的完成状态
     *
     * @param context context
     * @return 是否已经改革过
     */
    public static boolean isDownloadReformDone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_GLOBAL_VERSION, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install or cleared app data runs the reform.
        return prefs.getBoolean(KEY_DOWNLOAD_REFORM_DONE, false);
    }

}
