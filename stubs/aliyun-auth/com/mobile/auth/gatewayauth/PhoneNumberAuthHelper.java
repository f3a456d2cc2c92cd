// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper):
// one-click carrier login. It shows no carrier page. getLoginToken answers the listener on the main
// thread: with code 600000 and a token for the phone number in the System property
// "app.oneClickPhone" (set by the start command; the token is that number, which the backend
// stand-in's oneClickLogin accepts), or, when the property is unset or empty, with the SDK's
// failure result 600007 (no SIM card), after which the app offers its other login ways.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper sInstance;

    private TokenResultListener mTokenResultListener;
    private AuthUIControlClickListener mUIClickListener;
    private final PnsReporter mReporter = new PnsReporter();
    private AuthUIConfig mAuthUIConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mTokenResultListener = listener;
        return sInstance;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        mTokenResultListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        mUIClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        mAuthUIConfig = config;
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void quitLoginPage() {
    }

    public void getLoginToken(Context context, int timeout) {
        final String phone = System.getProperty("app.oneClickPhone", "");
        final TokenRet ret = new TokenRet();
        if (TextUtils.isEmpty(phone)) {
            ret.setCode(ResultCode.CODE_ERROR_NO_SIM_FAIL);
            ret.setMsg("未检测到sim卡");
        } else {
            ret.setCode(ResultCode.CODE_GET_TOKEN_SUCCESS);
            ret.setMsg("获取token成功");
            ret.setToken(phone);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener listener = mTokenResultListener;
                if (listener == null) {
                    return;
                }
                if (ResultCode.CODE_GET_TOKEN_SUCCESS.equals(ret.getCode())) {
                    listener.onTokenSuccess(ret.toJsonString());
                } else {
                    listener.onTokenFailed(ret.toJsonString());
                }
            }
        });
    }
}
