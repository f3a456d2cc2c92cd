// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.PlayErrorRecord, not in polyvPlayer 2.15.2):
// what PolyvVideoView has already tried after a play error of the current video.
package com.easefun.polyvsdk.video;

import java.util.ArrayList;
import java.util.List;

class PlayErrorRecord {
    private boolean mp4Tried;
    private boolean errorReported;
    private final List<Integer> failedBitRates = new ArrayList<>();

    public boolean isMp4Tried() {
        return mp4Tried;
    }

    public void setMp4Tried(boolean mp4Tried) {
        this.mp4Tried = mp4Tried;
    }

    public boolean isErrorReported() {
        return errorReported;
    }

    public void setErrorReported(boolean errorReported) {
        this.errorReported = errorReported;
    }

    public List<Integer> getFailedBitRates() {
        return failedBitRates;
    }
}
