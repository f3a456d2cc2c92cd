package com.easefun.polyv.linkmic;

public class PolyvLinkMicEngineConfig {
    // Should use unique uid for each user
    public int mUid = Math.abs((int) System.currentTimeMillis());
    // All rtc engine implement information
    public String mChannel;
    public int mVideoProfile;
    public int mClientRole;

    PolyvLinkMicEngineConfig() {
    }

    public void reset() {
        mChannel = null;
    }
}
