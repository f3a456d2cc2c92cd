/*
 * Holds the shared look of a marquee text: colour, size, alpha, content, repeat and outline flags,
 * shadow colour and alpha, and speed, each with a default value and a plain getter and setter. The
 * class is abstract, so a style object is always a subclass, which adds position, rotation, shadow
 * offset or delay fields. The fields are package-private, so subclasses and other classes in this
 * package read them directly.
 */
package com.easefun.polyvsdk.marquee.style;

import android.graphics.Color;

public abstract class BaseStyle {

    int textColor = Color.GREEN;

    int textSize = 16;

    /**
     * Starts as an empty string rather than null, so getText returns a non-null value until
     * setText is given null.
     */
    CharSequence text = "";

    int textAlpha = 255;

    // default to false
    boolean repeat = false;

    boolean outline = false;

    int shadowColor = Color.BLUE;

    int speed = 5;

    int shadowAlpha = 255;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public void setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public boolean isOutline() {
        return outline;
    }

    public void setOutline(boolean outline) {
        this.outline = outline;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getShadowAlpha() {
        return shadowAlpha;
    }

    public void setShadowAlpha(int shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
    }
}
