/*
 * Holds a saved playback progress for one video id, with the time the record was stored; all
 * values are fixed at construction.
 */
package com.easefun.polyvsdk.vo;

public class PolyvVideoProgressVO {

    /**
     * 视频id
     */
    private final String vid;
    /**
     * 播放的进度
     */
    private final int progress;
    /**
     * 存储记录的时间
     */
    private final long saveTimeMillis;

    /**
     * Records made without a save time get 0.
     */
    public PolyvVideoProgressVO(String vid, int progress) {
        this(vid, progress, 0L);
    }

    public PolyvVideoProgressVO(String vid, int progress, long saveTimeMillis) {
        this.vid = vid;
        this.progress = progress;
        this.saveTimeMillis = saveTimeMillis;
    }

    public String getVid() {
        return vid;
    }

    public int getProgress() {
        return progress;
    }

    public long getSaveTimeMillis() {
        return saveTimeMillis;
    }
}
