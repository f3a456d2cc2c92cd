// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.TokenResultListener):
// receives the TokenRet JSON of a token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
