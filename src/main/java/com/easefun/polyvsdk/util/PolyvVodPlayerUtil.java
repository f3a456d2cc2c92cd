/*
 * Player-facing wrappers over stored progress: the last position in whole seconds, and the time at
 * which that position was saved.
 */
package com.easefun.polyvsdk.util;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.database.videoProgress.VideoProgressDatabaseService;
import com.easefun.polyvsdk.vo.PolyvVideoProgressVO;

/**
 * 点播播放的帮助方法, 提供播放记录
 */
public class PolyvVodPlayerUtil {

    /**
     * 根据vid来获取视频上次播放位置(秒单位)
     *
     * @param vid vid
     * @return 上次播放到的位置,单位:秒
     */
    public static int lastPositionWithVid(@NonNull String vid) {
        int progress = PolyvVideoProgressDatabaseUtil.getVideoProgress(vid);
        // Integer division truncates, e.g. 61999 ms becomes 61 s; a missing record gives 0.
        return progress / 1000;
    }

    /**
     * 根据vid来获取视频上次播放的时间戳
     *
     * @param vid vid
     * @return 上次播放的时间戳, 单位: ms
     */
    public static long lastPositionTimestampWithVid(@NonNull String vid) {
        VideoProgressDatabaseService service = PolyvSDKClient.getInstance().getVideoProgressService();
        if (service == null) {
            // 0 stands for both no service and no record, as in getVideoProgress.
            return 0L;
        }
        PolyvVideoProgressVO vo = service.getVideoProgress(vid);
        if (vo == null) {
            return 0L;
        }
        return vo.getSaveTimeMillis();
    }

}
