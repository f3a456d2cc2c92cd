/*
 * Holds the base addresses of the video platform's web services as shared string constants; the
 * go, chat-API and live-API entries end with a slash, and the others do not.
 */
package com.easefun.polyv.businesssdk.net;

public class PolyvCommonApiConstant {

    public static final String API_POLYV_NET = "https://api.videocloud.example";
    public static final String POLYV_GO_NET = "https://go.videocloud.example/";
    public static final String APICHAT_POLYV_NET = "https://apichat.videocloud.example/";
    public static final String PLAYER_POLYV_NET = "https://player.videocloud.example";
    public static final String API_LIVE_POLYV_NET = "https://api.videocloud.example/live/";
    public static final String COMPANY_URL = "https://www.videocloud.example";
}
