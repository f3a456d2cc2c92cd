/*
 * Integer constants for two separate choices, an SDK strategy and an ABI strategy, each paired
 * with an IntDef annotation so lint checks which constants a parameter may take.
 */
package com.easefun.polyvsdk.init;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvSDKStrategy {

    public static final int DEFAULT = 0x01;
    public static final int ABI_DEFAULT = 0x01;//默认
    public static final int HTTP_IP_AND_HTTPS = 0x02;//更换为带自定义ip的http
    public static final int AI_GU_XUAN = 0x03;
    public static final int ABI_ARMEABI_AND_ARMEABI_V7A = 0x02;//支持armeabi,armeabi_v7a架构

    /**
     * Values overlap across the two groups (DEFAULT and ABI_DEFAULT are both 1), so only these
     * annotations tell the groups apart.
     */
    @IntDef(value = {DEFAULT, HTTP_IP_AND_HTTPS, AI_GU_XUAN})
    @Retention(RetentionPolicy.CLASS)
    public @interface SDKStrategy{}

    @IntDef(value = {ABI_DEFAULT,ABI_ARMEABI_AND_ARMEABI_V7A})
    @Retention(RetentionPolicy.CLASS)
    public @interface ABIStrategy{}
}
