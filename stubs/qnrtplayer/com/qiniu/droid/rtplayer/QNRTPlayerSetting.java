// Stand-in for the Qiniu RTPlayer SDK (com.qiniu.droid.rtplayer.QNRTPlayerSetting): player
// settings; the app keeps the defaults.
package com.qiniu.droid.rtplayer;

public class QNRTPlayerSetting {
    public QNRTPlayerSetting() {
    }
}
