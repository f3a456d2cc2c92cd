package com.easefun.polyv.businesssdk.vodplayer.api;

import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodVideoView;

/**
 * 播放器控制器api
 * 具体请查看：{@link IPolyvMediaController}
 */
public interface IPolyvVodVideoViewController extends IPolyvMediaController<PolyvVodVideoView> {

    /**
     * 设置播放器对象
     *
     * @param videoView 播放器
     */
    void setMediaPlayer(PolyvVodVideoView videoView);
}
