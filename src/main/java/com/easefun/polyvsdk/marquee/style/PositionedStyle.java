/*
 * Extends the base text style with a rotation and an x/y position. All three are integers that
 * default to 0 and have plain getters and setters, and BasicStyle extends this class without
 * adding anything.
 */
package com.easefun.polyvsdk.marquee.style;

public class PositionedStyle extends BaseStyle {
    int rotation;

    /**
     * this represent position.x
     */
    int positionX;

    /**
     * this represent position.y;
     */
    int positionY;

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getPositionX() {
        return positionX;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }
}
