/*
 * Rewrites the segment and key references inside downloaded .m3u8 playlists so they become
 * relative to the playlist's folder, and does this only until PolyvSharedPrefs records the job as
 * done. run() holds M3u8PathReformer.LOCK for the whole pass. It returns early when there is no
 * context, no download directory or the done flag is already set. Otherwise it walks the main
 * download directory plus the client's sub-directories, edits each playlist's text in memory,
 * writes it back, and finally sets the flag.
 */
package com.easefun.polyvsdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class M3u8PathReformTask implements Runnable {
    private static final String TAG = M3u8PathReformTask.class.getSimpleName();
    private final Context context;

    public M3u8PathReformTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (M3u8PathReformer.LOCK) {
            if (context == null) {
                return;
            }
            // 根目录不能为空
            File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
            if (downloadDir == null) {
                return;
            }
            // The flag is checked again under the lock because reform() may queue several tasks
            // before the first one sets it, so later tasks return here without rewriting files a
            // second time.
            boolean changed2 = PolyvSharedPrefs.isDownloadReformDone(context);
            if (changed2) {
                return;
            }
            // The main download directory comes first, followed by each non-null sub-directory.
            ArrayList<File> pathArray = PolyvDownloadDirUtil.mergeSubDir(downloadDir);
            // Dot does not match a newline, so a key match runs from the first http or https up to
            // the last ".key" on the same line.
            Pattern keyPattern = Pattern.compile("https?://.*\\.key");
            Pattern tsPattern = Pattern.compile(".*\\.ts");
            for (File dir : pathArray) {
                // list() gives null when the path is not a directory or cannot be read, so such
                // entries are skipped.
                String[] fileNames = dir.list();
                if (fileNames == null) {
                    continue;
                }
                for (String fileName : fileNames) {
                    // This is a substring test, so any name containing ".m3u8" is processed; the
                    // video id is cut at the last ".m3u8" further down.
                    if (fileName.contains(".m3u8")) {
                        File m3u8file = new File(dir, fileName);
                        String m3u8Content = PolyvSDKUtil.getFile2String(m3u8file);
                        if (TextUtils.isEmpty(m3u8Content)) {
                            continue;
                        }
                        Matcher matcher = keyPattern.matcher(m3u8Content);
                        if (matcher.find()) {
                            // key地址只保留文件名
                            String find = matcher.group();
                            String key = find.substring(find.lastIndexOf("/") + 1);
                            m3u8Content = m3u8Content.replace(find, key);
                        }
                        matcher = tsPattern.matcher(m3u8Content);
                        // The match starts at the beginning of the first line that contains ".ts"
                        // and ends at that line's last ".ts", so only that first segment line
                        // decides which branch runs.
                        if (matcher.find()) {
                            // 去掉.m3u8后缀
                            String videoId = fileName.substring(0, fileName.lastIndexOf(".m3u8"));
                            String find = matcher.group();
                            // The branch is chosen by the first segment line: it either starts
                            // with a separator, or has no separator and starts with the video id;
                            // any other form leaves the content unchanged.
                            if (find.indexOf(File.separator) == 0) {
                                // This branch tests whether the character at index 11 is also a
                                // separator. If it is, the whole directory part of the line gets
                                // the video id as a prefix.
                                if (File.separator.equals(find.substring(11, 12))) {
                                    String relativePath = find.substring(0, find.lastIndexOf(File.separator));
                                    m3u8Content = m3u8Content.replace(relativePath, videoId + relativePath);
                                } else {
                                    // 将/videoId替换为videoId/videoId
                                    m3u8Content = m3u8Content.replace(File.separator + videoId, videoId + File.separator + videoId);
                                }
                            } else if (!find.contains(File.separator) && find.indexOf(videoId) == 0) {
                                // 为不含路径的ts文件名加上videoId目录
                                m3u8Content = m3u8Content.replace(find, videoId + File.separator + find);
                                // The matcher still scans the original text while the replacements
                                // go into m3u8Content. For fileName "abc.m3u8", the line
                                // "abc_0.ts" becomes "abc/abc_0.ts".
                                while (matcher.find()) {
                                    find = matcher.group();
                                    if (!find.contains(File.separator) && find.indexOf(videoId) == 0) {
                                        m3u8Content = m3u8Content.replace(find, videoId + File.separator + find);
                                    }
                                }
                            }
                        }
                        Log.d(TAG, "改革" + fileName + "路径成功");
                        // The file is written back even when no pattern matched, and the log line
                        // above is emitted before the write.
                        PolyvSDKUtil.writeFile(m3u8file, m3u8Content);
                    }
                }
            }
            // 完成改革
            PolyvSharedPrefs.markDownloadReformDone(context);
        }
    }
}
