// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoCore; in
// polyvPlayer 2.15.2 it is the obfuscated com.easefun.polyvsdk.video.auxiliary.b): the ijk video view inside
// PolyvAuxiliaryVideoView, remembering the view it plays for.
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.ijk.widget.media.IjkVideoView;

class PolyvAuxiliaryVideoCore extends IjkVideoView implements PolyvAuxiliaryVideoConfig {
    private IPolyvAuxiliaryVideoView auxiliaryVideoView;

    PolyvAuxiliaryVideoCore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void attach(IPolyvAuxiliaryVideoView auxiliaryVideoView) {
        this.auxiliaryVideoView = auxiliaryVideoView;
    }
}
