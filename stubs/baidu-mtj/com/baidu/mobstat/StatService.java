// Stand-in for Baidu MTJ analytics (com.baidu.mobstat.StatService): records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void start(Context context) {
    }

    public static void autoTrace(Context context) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
