// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.callback.AuthCallback): receives the
// JSON result of a carrier auth request.
package com.mobile.auth.callback;

public interface AuthCallback {
    void onResult(String result);
}
