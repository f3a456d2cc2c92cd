/*
 * Turns an authentication outcome into a JSON string for an AuthListener and delivers it at most
 * once. succeed sends resultCode 0 with resultData parsed as an object. failWithTrace and fail
 * send resultCode 1 with a traceId field. Each method clears the listener after calling it, so
 * later calls return early.
 */
package com.mobile.auth.task;

import android.text.TextUtils;

import com.mobile.auth.common.AuthLogger;
import com.mobile.auth.gatewayauth.GatewayErrorHandler;
import com.mobile.auth.listener.AuthListener;

import org.json.JSONObject;

public class AuthResultCallback {

    /**
     * Null before setListener and after any delivery; while it is null, both result methods do
     * nothing.
     */
    private AuthListener listener = null;

    public void setListener(AuthListener listener) {
        try {
            this.listener = listener;
        } catch (Throwable e) {
            GatewayErrorHandler.handle(e);
        }
    }

    /**
     * Delegates to failWithTrace with a fixed trace argument.
     */
    public void fail(String resultMsg) {
        try {
            failWithTrace(resultMsg, "");
        } catch (Throwable e) {
            GatewayErrorHandler.handle(e);
        }
    }

    public void succeed(String resultMsg, String resultData) {
        try {
            if (listener == null) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("resultCode", 0);
                jsonObject.put("resultMsg", resultMsg);
                // Non-empty resultData must be a JSON object; otherwise the exception is logged,
                // the listener is not called and it stays set.
                if(!TextUtils.isEmpty(resultData)) {
                    jsonObject.put("resultData", new JSONObject(resultData));
                } else {
                    jsonObject.put("resultData", "");
                }
                jsonObject.put("operatorType", "");
                listener.onResult(jsonObject.toString());
                listener = null;
            } catch (Exception e) {
                AuthLogger.error(e.getMessage());
            }
        } catch (Throwable e) {
            GatewayErrorHandler.handle(e);
        }
    }


    public void failWithTrace(String resultMsg, String traceId) {
        try {
            if (listener == null) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject();
                // resultData is always a literal here; the caller's second argument goes into
                // traceId.
                jsonObject.put("resultCode", 1);
                jsonObject.put("resultMsg", resultMsg);
                jsonObject.put("resultData", "");
                jsonObject.put("traceId", traceId);
                jsonObject.put("operatorType", "");
                listener.onResult(jsonObject.toString());
                listener = null;
            } catch (Exception e) {
                AuthLogger.error(e.getMessage());
            }
        } catch (Throwable e) {
            GatewayErrorHandler.handle(e);
        }
    }

}
