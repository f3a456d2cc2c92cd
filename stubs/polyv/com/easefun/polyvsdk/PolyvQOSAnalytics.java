// Stand-in for the POLYV VOD SDK's quality-of-service analytics (com.easefun.polyvsdk.PolyvQOSAnalytics). The served
// polyvPlayer 2.15.2 has it, but its upload calls PolyvNetWorker and PolyvCommonLog members that the tree's copies
// of those classes (which replace the jar's) do not have. Analytics: this one, placed before the jar, sends nothing.
package com.easefun.polyvsdk;

public class PolyvQOSAnalytics {
    private static String qosAnalyticsParam = "";

    public static void setQOSAnalyticsParam(String param) {
        qosAnalyticsParam = param;
    }

    public static String getQOSAnalyticsParam() {
        return qosAnalyticsParam;
    }

    public static void loading(String pid, String vid, int time, String param1, String param2, String qosParam, String path) {
    }

    public static void buffer(String pid, String vid, int time, String param1, String param2, String qosParam, String path) {
    }

    public static void error(String pid, String vid, String error, String qosParam, String errorMessage) {
    }
}
