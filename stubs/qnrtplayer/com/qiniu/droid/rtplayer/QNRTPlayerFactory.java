// Stand-in for the Qiniu RTPlayer SDK (com.qiniu.droid.rtplayer.QNRTPlayerFactory): makes the
// stand-in player.
package com.qiniu.droid.rtplayer;

import android.content.Context;

public class QNRTPlayerFactory {
    public static QNRTPlayer createQNRTPlayer(Context context) {
        return new LocalRTPlayer(context);
    }
}
