// Stand-in for the Qiniu RTPlayer SDK (com.qiniu.droid.rtplayer.render.QNSurfaceView): the view
// the player renders into; the stand-in player draws nothing, so it stays black.
package com.qiniu.droid.rtplayer.render;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class QNSurfaceView extends SurfaceView {
    public QNSurfaceView(Context context) {
        this(context, null);
    }

    public QNSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void release() {
    }
}
