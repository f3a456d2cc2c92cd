// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.srt.PolyvSRTHandler, not in polyvPlayer 2.15.2):
// subtitles of a POLYV video. The app's videos carry none, so it loads nothing and reports itself prepared.
package com.easefun.polyvsdk.srt;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class PolyvSRTHandler {
    private IPolyvOnVideoSRTPreparedListener preparedListener;
    private IPolyvOnVideoSRTListener srtListener;
    private boolean openSRT = true;
    private String currSRTKey;

    public PolyvSRTHandler(PolyvVideoView videoView) {
    }

    public void setSRTPreparedListener(IPolyvOnVideoSRTPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnVideoSRTPreparedListener(IPolyvOnVideoSRTPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnVideoSRTListener(IPolyvOnVideoSRTListener listener) {
        srtListener = listener;
    }

    public void load(PolyvVideoVO videoVO) {
        loadSRT(videoVO);
    }

    public void loadSRT(PolyvVideoVO videoVO) {
        if (preparedListener != null) preparedListener.onVideoSRTPrepared();
    }

    public void onPrepared() {
    }

    public void setOpenSRT(boolean open) {
        openSRT = open;
    }

    public boolean changeSRT(String key) {
        return false;
    }

    public String getCurrSRTKey() {
        return currSRTKey;
    }

    public void setCurrSRTKey(String key) {
        currSRTKey = key;
    }

    public void release() {
        preparedListener = null;
        srtListener = null;
    }
}
