/*
 * Runs one authentication request under a watchdog timer and turns whichever finishes first, the
 * server reply or the timer, into a single result for the listener. start wraps the listener in an
 * AuthResultCallback, schedules the timer on a one-thread executor, and then calls requestAuth,
 * which creates a per-request key in traceId and passes it to AuthRequestManager. The reply
 * handler and the timer both lock on the task object. Each delivers only while resultCallback is
 * non-null and then nulls it, so the slower path finds nothing to do. A successful reply is
 * decrypted with traceId and URL-decoded before it reaches the listener.
 */
package com.mobile.auth.task;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.common.AuthLogger;
import com.mobile.auth.common.AuthReporter;
import com.mobile.auth.gatewayauth.GatewayErrorHandler;
import com.mobile.auth.listener.AuthListener;
import com.mobile.auth.request.AuthRequestCallback;
import com.mobile.auth.request.AuthRequestManager;
import com.mobile.auth.util.AuthCrypto;

import java.net.URLDecoder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AuthRequestTask {

    /**
     * Shared by the reply handler and the timer; null means a result was already delivered, so the
     * check and the reset happen under the task's lock.
     */
    private AuthResultCallback resultCallback;
    /**
     * Holds the pending watchdog; it is recreated on every start and shut down once either path
     * finishes.
     */
    private ScheduledExecutorService timeoutExecutor;
    /**
     * Per-request key from AuthCrypto.generateKey; it is sent with the request and reused to
     * decrypt the success payload.
     */
    private String traceId;

    /**
     * shutdownNow cancels the scheduled task if it has not run yet, and nulling the field makes
     * repeat calls no-ops.
     */
    private void cancelTimeout() {
        try {
            if (timeoutExecutor != null) {
                timeoutExecutor.shutdownNow();
                timeoutExecutor = null;
            }
        } catch (Exception e) {

        } catch (Throwable e) {
            GatewayErrorHandler.handle(e);
        }
    }

    private void requestAuth(final Context context, final int duration) {
        try {

            AuthReporter.report(context, "", "");
            traceId = AuthCrypto.generateKey();

            AuthRequestManager.getInstance().request(context, duration, traceId, new AuthRequestCallback() {
                @Override
                public void onResult(int resultCode, String data) {
                    try {
                        synchronized (AuthRequestTask.this) {
                            if (resultCallback == null) {
                                return;
                            }

                            cancelTimeout();

                            // Any result code other than 1 skips parsing: empty data is replaced
                            // by a fixed literal and the generic fail path runs.
                            if (resultCode == 1) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    String result = jsonObject.optString("data");
                                    // Only a code equal to this literal counts as success; any
                                    // other code passes msg and the response's data field to
                                    // failWithTrace.
                                    if ("".equals(code)) {
                                        String decryptResult = AuthCrypto.decrypt(result, traceId);
                                        decryptResult = URLDecoder.decode(decryptResult, "UTF-8");
                                        String accessCode = new JSONObject(decryptResult).optString("accessCode");
                                        AuthReporter.report(context, "", accessCode);
                                        resultCallback.succeed(msg, decryptResult);
                                        resultCallback = null;
                                        return;
                                    } else {
                                        AuthReporter.report(context, "", "");
                                        resultCallback.failWithTrace(msg, result);
                                        resultCallback = null;
                                        return;
                                    }
                                } catch (Exception e) {
                                    // A parse, decrypt or decode failure lands here and falls
                                    // through to fail with the raw data wrapped in literals.
                                    data = "" + data + "";
                                }
                            } else if (TextUtils.isEmpty(data)) {
                                data = "";
                            }
                            resultCallback.fail(data);
                            resultCallback = null;
                        }
                    } catch (Throwable e) {
                        GatewayErrorHandler.handle(e);
                    }
                }
            });
        } catch (Throwable e) {
            GatewayErrorHandler.handle(e);
        }
    }

    public void start(final Context context, final int duration, final int timeout, AuthListener listener) {
        try {

            resultCallback = new AuthResultCallback();
            resultCallback.setListener(listener);

            try {

                // Stops a timer left over from an earlier start before a new executor replaces the
                // field.
                cancelTimeout();

                timeoutExecutor = Executors.newScheduledThreadPool(1);
                // The watchdog fires after duration milliseconds; if nothing has been delivered by
                // then, it reports failure and clears the callback.
                timeoutExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            synchronized (AuthRequestTask.this) {
                                if (resultCallback != null) {
                                    AuthReporter.report(context, "", "");
                                    resultCallback.fail("");
                                    resultCallback = null;
                                    cancelTimeout();
                                }
                            }
                        } catch (Throwable e) {
                            GatewayErrorHandler.handle(e);
                        }
                    }
                }, duration, TimeUnit.MILLISECONDS);

                // The request receives timeout, while the timer above uses duration.
                requestAuth(context, timeout);
            } catch (Exception e) {
                AuthLogger.error(e.getMessage());
            }
        } catch (Throwable e) {
            GatewayErrorHandler.handle(e);
        }
    }


}
