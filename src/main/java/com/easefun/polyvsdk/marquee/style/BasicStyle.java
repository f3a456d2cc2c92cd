package com.easefun.polyvsdk.marquee.style;

/**
 * <p>
 * basic has position, rotation, all properties in {@link BaseStyle} etc.
 */
public class BasicStyle extends PositionedStyle {
}
