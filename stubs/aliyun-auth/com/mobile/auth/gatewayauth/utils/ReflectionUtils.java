// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.utils.ReflectionUtils):
// finds the running Application through ActivityThread.
package com.mobile.auth.gatewayauth.utils;

import android.app.Application;

public class ReflectionUtils {
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
