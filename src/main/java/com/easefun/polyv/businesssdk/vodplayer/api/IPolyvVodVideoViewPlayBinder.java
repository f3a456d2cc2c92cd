/*
 * Extends the generic video view listener binder with one more registration: the preview-playback
 * listener declared in IPolyvVodVideoViewPlayEvent.
 */
package com.easefun.polyv.businesssdk.vodplayer.api;

import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerBinder;

public interface IPolyvVodVideoViewPlayBinder extends IPolyvVideoViewListenerBinder {

    /**
     * 设置课前预览播放被调用的回调监听器
     *
     * @param listener 回调监听器
     */
    void setOnPreloadPlayListener(IPolyvVodVideoViewPlayEvent.IPolyvOnPreloadPlayListener listener);

}
