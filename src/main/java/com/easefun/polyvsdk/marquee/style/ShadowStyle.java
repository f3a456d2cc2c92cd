/*
 * Extends the base style with integer x and y shadow offsets, both 0 by default, and is the parent
 * of DelayedStyle and PlainShadowStyle.
 */
package com.easefun.polyvsdk.marquee.style;

public class ShadowStyle extends BaseStyle {
    int shadowX;
    int shadowY;

    public int getShadowX() {
        return shadowX;
    }

    public void setShadowX(int shadowX) {
        this.shadowX = shadowX;
    }

    public int getShadowY() {
        return shadowY;
    }

    public void setShadowY(int shadowY) {
        this.shadowY = shadowY;
    }
}
