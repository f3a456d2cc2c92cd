/*
 * Locates files across the main download directory and the extra directories reported by
 * PolyvSDKClient, and creates directories with retries. mergeSubDir and mergeSubDirPath build the
 * same ordered list, main directory first, as File objects or as absolute paths.
 * getFileFromExtraResourceDir searches that list for extra/<videoId>/<name> and returns the first
 * hit.
 */
package com.easefun.polyvsdk.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * common操作下载目录文件的帮助类, 以下说的"目录"均指下载目录和它的子目录
 */
public class PolyvDownloadDirUtil {

    private static final String TAG = PolyvDownloadDirUtil.class.getSimpleName();

    /**
     * 将主目录与各个子目录混合然后返回
     *
     * @param downloadDir 下载目录
     * @return 混合目录后的目录列表
     */
    @NonNull
    public static ArrayList<File> mergeSubDir(@NonNull File downloadDir) {
        ArrayList<File> dirList = PolyvSDKClient.getInstance().getSubDirList();
        ArrayList<File> pathArray = new ArrayList<>();
        // The main directory is always first, so lookups that stop at the first match prefer it;
        // null sub-directory entries are dropped and duplicates are kept.
        pathArray.add(downloadDir);
        if (dirList != null) {
            for (File file : dirList) {
                if (file != null) {
                    pathArray.add(file);
                }
            }
        }
        return pathArray;
    }

    /**
     * 将主目录与各个子目录混合然后返回
     *
     * @param downloadDir 下载目录
     * @return 混合目录后的目录路径列表
     */
    @NonNull
    public static ArrayList<String> mergeSubDirPath(@NonNull File downloadDir) {
        ArrayList<File> dirList = PolyvSDKClient.getInstance().getSubDirList();
        ArrayList<String> pathArray = new ArrayList<>();
        // Same order and filtering as mergeSubDir, but each entry is an absolute path string.
        pathArray.add(downloadDir.getAbsolutePath());
        if (dirList != null) {
            for (File file : dirList) {
                if (file != null) {
                    pathArray.add(file.getAbsolutePath());
                }
            }
        }
        return pathArray;
    }

    /**
     * 从主目录中获取额外资源文件夹目录
     *
     * @param videoId     视频id
     * @param downloadDir 下载目录
     * @return 额外资源文件夹
     */
    @NonNull
    public static File getExtraResourceDir(@NonNull String videoId, @NonNull File downloadDir) {
        // For example, videoId "v1" under directory dl gives dl/extra/v1; nothing is created on
        // disk.
        return new File(downloadDir, "extra" + File.separator + videoId);
    }

    /**
     * 在可用的目录中, 查找额外资源文件夹中的文件
     *
     * @param videoId       视频id
     * @param extraFilename 额外资源文件名
     * @return 在任意目录下找到的对应文件, 不存在时为null
     */
    @Nullable
    public static File getFileFromExtraResourceDir(@NonNull String videoId, @NonNull String extraFilename) {
        File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
        // Returns null when no download directory is set, the same result as when the file is not
        // found.
        if (downloadDir == null) {
            return null;
        }
        ArrayList<File> dirList = PolyvDownloadDirUtil.mergeSubDir(downloadDir);
        for (File dir : dirList) {
            File featuredFile = new File(PolyvDownloadDirUtil.getExtraResourceDir(videoId, dir), extraFilename);
            if (featuredFile.exists()) {
                return featuredFile;
            }
        }
        return null;
    }

    /**
     * 创建传进来的目录(包含必要的父目录, 如果不存在)
     *
     * @param dir 目录
     * @return 是否创建(或存在)成功
     */
    public static boolean mkdirs(@NonNull File dir) {
        if (!dir.exists()) {
            // Up to three attempts, each failure followed by a 300 ms sleep, so about 900 ms in
            // all before false is returned; a directory that already exists returns true
            // immediately.
            for (int i = 3; i > 0; i--) { //最多尝试三次
                boolean ret = executeMkdirs(dir);
                if (ret) {
                    return true;
                }
                try {
                    TimeUnit.MILLISECONDS.sleep(300L);
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the retries go on.
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                }
            }
            return false;
        } else {
            return true;
        }
    }

    private static boolean executeMkdirs(File downloadDir) {
        if (!downloadDir.exists() && downloadDir.mkdirs()) {
            return true;
        }
        // Re-checking exists() treats a directory created elsewhere between the two checks as
        // success.
        return downloadDir.exists();
    }
}
