// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper):
// one-click carrier login. With a phone number in the System property "app.oneClickPhone" (set by a
// step script), getLoginToken opens the stand-in's own page, AuthPageActivity (not the carrier's
// screen), and answers the listener on the main thread: 600001 when the page opens, 600000 and a token
// (that number, which the backend stand-in's oneClickLogin accepts) on its login button, 700001 on its
// switch to other login ways, 700000 on back. When the property is unset or empty, it answers with the
// SDK's failure result 600007 (no SIM card), after which the app offers its other login ways.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhoneNumberAuthHelper {
    static PhoneNumberAuthHelper sInstance;

    private TokenResultListener mTokenResultListener;
    private AuthUIControlClickListener mUIClickListener;
    private final PnsReporter mReporter = new PnsReporter();
    AuthUIConfig mAuthUIConfig;
    final Map<String, AuthRegisterViewConfig> mViewConfigs = new LinkedHashMap<>();
    final List<AuthRegisterXmlConfig> mXmlConfigs = new ArrayList<>();
    String mPhone = "";
    Activity mPage;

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
        mViewConfigs.put(viewId, config);
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        mXmlConfigs.add(config);
    }

    public void removeAuthRegisterViewConfig() {
        mViewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        mXmlConfigs.clear();
    }

    public void quitLoginPage() {
        if (mPage != null) {
            mPage.finish();
        }
    }

    public void getLoginToken(Context context, int timeout) {
        mPhone = System.getProperty("app.oneClickPhone", "");
        if (TextUtils.isEmpty(mPhone)) {
            answer(ResultCode.CODE_ERROR_NO_SIM_FAIL, "未检测到sim卡", null);
            return;
        }
        Intent page = new Intent(context, AuthPageActivity.class);
        if (!(context instanceof Activity)) {
            page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(page);
    }

    /** Answers the listener on the main thread: 600000 and 600001 as a success, any other code as a failure. */
    void answer(String code, String msg, String token) {
        final TokenRet ret = new TokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setToken(token);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener listener = mTokenResultListener;
                if (listener == null) {
                    return;
                }
                if (ResultCode.CODE_GET_TOKEN_SUCCESS.equals(ret.getCode()) || ResultCode.CODE_START_AUTHPAGE_SUCCESS.equals(ret.getCode())) {
                    listener.onTokenSuccess(ret.toJsonString());
                } else {
                    listener.onTokenFailed(ret.toJsonString());
                }
            }
        });
    }
}
