/*
 * IjkVideoView subclass that also declares the auxiliary player interface and satisfies it only
 * through methods inherited from IjkVideoView. It holds one optional IPolyvAuxiliaryVideoView
 * reference, which stays null until setAuxiliaryView is called.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.ijk.widget.media.IjkVideoView;

class AuxiliaryIjkVideoView extends IjkVideoView implements IAuxiliaryIjkVideoView {
    private IPolyvAuxiliaryVideoView auxiliaryView = null;

    public IPolyvAuxiliaryVideoView getAuxiliaryView() {
        return auxiliaryView;
    }

    public void setAuxiliaryView(IPolyvAuxiliaryVideoView auxiliaryView) {
        this.auxiliaryView = auxiliaryView;
    }

    public AuxiliaryIjkVideoView(Context context) {
        super(context);
    }

    public AuxiliaryIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuxiliaryIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
