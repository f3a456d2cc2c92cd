// Stand-in for the Qiniu RTPlayer SDK (com.qiniu.droid.rtplayer.QNRTPlayerUrl): the pull URL to
// play.
package com.qiniu.droid.rtplayer;

public class QNRTPlayerUrl {
    private String url;

    public void setURL(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }
}
