// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.listener.AuthListener): receives the
// JSON result of a carrier auth request.
package com.mobile.auth.listener;

public interface AuthListener {
    void onResult(String result);
}
