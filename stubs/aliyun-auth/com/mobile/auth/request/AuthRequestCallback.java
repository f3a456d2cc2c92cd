// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.request.AuthRequestCallback): the raw
// answer of the carrier network request (resultCode 1: answered, data is its JSON).
package com.mobile.auth.request;

public interface AuthRequestCallback {
    void onResult(int resultCode, String data);
}
