/*
 * Compile-time constants for a release, non-debug build with no flavor; Java inlines them into any
 * code that reads them.
 */
package com.easefun.polyvsdk.core;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.easefun.polyvsdk.core";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 210000;
    public static final String VERSION_NAME = "2.10.0";
}
