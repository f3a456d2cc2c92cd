/*
 * Process-wide holder for the app ID and secret used to sign token requests. setAppIdSecret must
 * run before the event dispatcher asks for a token, because requestToken reads both values from
 * this singleton at call time.
 */
package com.easefun.polyv.linkmic;

/**
 * 连麦模块 客户端
 */
public class PolyvLinkMicClient {

    // <editor-fold defaultstate="collapsed" desc="version">
    public static final String POLYV_LINKMIC_ANDROID_SDK = "polyv-android-linkmic-sdk-0.5.1-20190126";// android版本的名字
    public static final String POLYV_LINKMIC_ANDROID_SDK_NAME = "polyv-android-linkmic-sdk";// android版本的名字
    public static final String POLYV_LINKMIC_ANDROID_VERSION = "0.5.1-20190126";// 发布版本
    // </editor-fold>

    private static PolyvLinkMicClient instance;

    /**
     * Both stay null until setAppIdSecret is called.
     */
    private String appId;
    private String appSecret;

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * from each creating one.
     */
    public static PolyvLinkMicClient getInstance() {
        if (instance == null) {
            synchronized (PolyvLinkMicClient.class) {
                if (instance == null) {
                    instance = new PolyvLinkMicClient();
                }
            }
        }
        return instance;
    }

    public void setAppIdSecret(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
