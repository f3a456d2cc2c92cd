/*
 * Delivers the outcome of one authentication attempt to an AuthCallback as a JSON string.
 * reportSuccess and reportFailure each build an object with resultCode (0 for success, 1 for
 * failure), resultMsg, resultData and operatorType, and the failure object also carries traceId.
 * After onResult returns, both clear the stored callback, so later reports are dropped until
 * setCallback supplies a new one. reportError simply forwards to reportFailure.
 */
package com.mobile.auth.session;

import android.text.TextUtils;

import com.mobile.auth.util.SdkLogger;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.callback.AuthCallback;

import org.json.JSONObject;

/**
 * 认证结果返回
 */
public class AuthResultReporter {

    /**
     * 认证结果回调，回调一次后置空
     */
    private AuthCallback authCallback = null;

    public void setCallback(AuthCallback authCallback) {
        try{
            this.authCallback = authCallback;
        }catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    public void reportError(String reason) {
        try{
            reportFailure(reason, "");
        }catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /**
     * 获取成功后的回调入口
     *
     * @param message 结果信息
     * @param data    JSON格式的结果数据，可为空
     */
    public void reportSuccess(String message, String data) {
        try{
            // A null callback means none was set or an earlier report already consumed it, so the
            // result is discarded without logging.
            if (authCallback == null) {
                return;
            }
            try {
                JSONObject resultJsonObject = new JSONObject();
                resultJsonObject.put("resultCode", 0);
                resultJsonObject.put("resultMsg", message);

                Object object;
                // Non-empty data is parsed so resultData nests as a JSON object rather than a
                // quoted string, e.g. data {"accessCode":"x"} yields resultData
                // {"accessCode":"x"}. Malformed data throws JSONException, which the inner catch
                // logs; the callback is then neither invoked nor cleared.
                if(!TextUtils.isEmpty(data)){
                    object = new JSONObject(data);
                }else{
                    object = "";
                }

                resultJsonObject.put("resultData", object);
                resultJsonObject.put("operatorType", "");
                authCallback.onResult(resultJsonObject.toString());
                // Clearing only after onResult makes delivery one-shot; if onResult throws, this
                // step is skipped and the callback stays armed.
                authCallback = null;
            }catch (Exception e){
                SdkLogger.error(e.getMessage());
            }
        }catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /**
     * 获取失败后的回调入口
     *
     * @param message 结果信息
     * @param traceId 追踪标识
     */
    public void reportFailure(String message, String traceId) {
        try{
            if (authCallback == null) {
                return;
            }
            try {
                JSONObject resultJsonObject = new JSONObject();

                resultJsonObject.put("resultCode", 1);
                resultJsonObject.put("resultMsg", message);

                resultJsonObject.put("resultData", "");
                // AuthTask passes the response's data field here, so the trace value comes
                // straight from the server reply.
                resultJsonObject.put("traceId", traceId);

                resultJsonObject.put("operatorType", "");
                authCallback.onResult(resultJsonObject.toString());
                authCallback = null;
            }catch (Exception e){
                SdkLogger.error(e.getMessage());
            }
        }catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

}
