/*
 * Reads stored playback progress through the client's VideoProgressDatabaseService. When the
 * service or a record is absent, it returns 0 or an empty list rather than null.
 */
package com.easefun.polyvsdk.util;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.database.videoProgress.VideoProgressDatabaseService;
import com.easefun.polyvsdk.vo.PolyvVideoProgressVO;

import java.util.ArrayList;

/**
 * 下载模块的帮助方法, 为播放器提供播放记录
 */
public class PolyvVideoProgressDatabaseUtil {

    /**
     * 根据vid来获取视频上次播放到哪里
     *
     * @param vid vid
     * @return 上次播放到的位置,单位:毫秒
     */
    @SuppressWarnings("WeakerAccess")
    public static int getVideoProgress(@NonNull String vid) {
        VideoProgressDatabaseService service = PolyvSDKClient.getInstance().getVideoProgressService();
        // With no service there is no history, and 0 is returned, the same as for a video never
        // played, so callers cannot tell the two apart.
        if (service == null) {
            return 0;
        }
        PolyvVideoProgressVO vo = service.getVideoProgress(vid);
        if (vo == null) {
            return 0;
        }
        return vo.getProgress();
    }

    /**
     * 列出整个最近播放的历史
     *
     * @return 最近播放的历史
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static ArrayList<PolyvVideoProgressVO> listVideoProgress() {
        VideoProgressDatabaseService service = PolyvSDKClient.getInstance().getVideoProgressService();
        if (service == null) {
            // A fresh empty list on each call, so callers may modify it.
            return new ArrayList<>(0);
        }
        return service.listVideoProgress();
    }

}
