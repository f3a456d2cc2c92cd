// Stand-in for Face++ MegLive (com.megvii.meglive_sdk.animation, the UI-thread task that
// AnimationController.startAnimation posts): starts the frame animation set as the view's background.
package com.megvii.meglive_sdk.animation;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

final class StartAnimationTask implements Runnable {
    private final AnimationController controller;

    StartAnimationTask(AnimationController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.view == null) {
            return;
        }
        Drawable background = controller.view.getBackground();
        if (background instanceof AnimationDrawable) {
            controller.drawable = background;
            controller.animationDrawable = (AnimationDrawable) background;
            controller.animationDrawable.start();
        }
    }
}
