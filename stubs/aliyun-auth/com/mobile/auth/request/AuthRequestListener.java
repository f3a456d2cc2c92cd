// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.request.AuthRequestListener): the raw
// answer of the carrier network request (resultCode 1: answered, result is its JSON).
package com.mobile.auth.request;

public interface AuthRequestListener {
    void onResult(int resultCode, String result);
}
