// Stand-in for the POLYV cloud-class SDK's client (com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient; the SDK
// is not served): keeps the settings the app gives it.
package com.easefun.polyv.cloudclass.config;

import android.app.Application;

public class PolyvLiveSDKClient {
    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();
    private Application application;
    private boolean httpDnsEnabled;
    private String appId, appSecret;

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }

    public void initContext(Application application) {
        this.application = application;
    }

    public void enableHttpDns(boolean enable) {
        httpDnsEnabled = enable;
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
