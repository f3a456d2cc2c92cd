// Stand-in for DoraemonKit (com.didichuxing.doraemonkit.kit.webdoor.WebDoorManager): opens URLs typed
// into the debug tool's web door through the app's callback.
package com.didichuxing.doraemonkit.kit.webdoor;

import android.content.Context;

public class WebDoorManager {
    private static final WebDoorManager INSTANCE = new WebDoorManager();

    private WebDoorCallback mWebDoorCallback;

    public static WebDoorManager getInstance() {
        return INSTANCE;
    }

    public void setWebDoorCallback(WebDoorCallback callback) {
        mWebDoorCallback = callback;
    }

    public WebDoorCallback getWebDoorCallback() {
        return mWebDoorCallback;
    }

    public interface WebDoorCallback {
        void overrideUrlLoading(Context context, String url);
    }
}
