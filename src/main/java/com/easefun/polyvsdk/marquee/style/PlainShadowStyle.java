/*
 * Adds nothing to ShadowStyle and only gives it a separate type.
 */
package com.easefun.polyvsdk.marquee.style;

public class PlainShadowStyle extends ShadowStyle {
}
