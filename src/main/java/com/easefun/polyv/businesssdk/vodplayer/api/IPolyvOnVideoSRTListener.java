/*
 * Declares a main-thread callback that receives the subtitle entry for the current playback time,
 * or null when there is none.
 */
package com.easefun.polyv.businesssdk.vodplayer.api;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.easefun.polyv.businesssdk.vodplayer.srt.PolyvSRTItemVO;

public interface IPolyvOnVideoSRTListener {
    /**
     * 字幕回调
     * <br>
     *
     * @param item 当前播放时间点对应的字幕信息
     */
    @MainThread
    void onVideoSRT(@Nullable PolyvSRTItemVO item);
}
