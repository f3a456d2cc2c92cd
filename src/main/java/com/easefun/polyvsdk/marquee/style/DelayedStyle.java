/*
 * Adds an integer delay, 0 by default, on top of the shadow offsets and base settings.
 */
package com.easefun.polyvsdk.marquee.style;

public class DelayedStyle extends ShadowStyle {
    int delay;

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
