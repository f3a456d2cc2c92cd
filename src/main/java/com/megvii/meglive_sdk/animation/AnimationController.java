/*
 * Stores a context and target view, and starts animation by posting a StartAnimationTask, given
 * this controller, to the Activity's UI thread.
 */
package com.megvii.meglive_sdk.animation;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class AnimationController {
    AnimationDrawable animationDrawable = null;
    public Context context = null;
    Drawable drawable = null;
    View view;

    public AnimationController(Context context, View targetView) {
        this.context = context;
        this.view = targetView;
    }

    /**
     * The context passed to the constructor must be an Activity, or the cast throws
     * ClassCastException.
     */
    public final void startAnimation() {
        ((Activity) this.context).runOnUiThread(new StartAnimationTask(this));
    }
}
