/*
 * Runs one authentication attempt by racing a network request against a timer. startAuth creates a
 * fresh AuthResultReporter, schedules a one-thread timer to report failure after the timeout, and
 * then calls requestToken, which generates sessionId and registers a listener with
 * AuthRequestManager. The timer task and the listener both lock on this AuthTask and check
 * resultReporter. Whichever runs first reports and sets it to null, so the other one finds null
 * and does nothing. A successful reply's data is decrypted with sessionId, URL-decoded and handed
 * on as JSON.
 */
package com.mobile.auth.session;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.util.SdkLogger;
import com.mobile.auth.util.SdkTracer;
import com.mobile.auth.request.AuthRequestListener;
import com.mobile.auth.request.AuthRequestManager;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.callback.AuthCallback;
import com.mobile.auth.crypto.CryptoUtils;

import java.net.URLDecoder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AuthTask {

    /**
     * Holds the single pending timeout, or null when none is armed; each startAuth replaces it.
     */
    private ScheduledExecutorService timeoutExecutor;

    /**
     * 请求标识，同时用作解密返回数据的密钥
     */
    private String sessionId;

    /**
     * Non-null only while an attempt is still waiting for a result; the timer or the listener
     * clears it under the lock once it has reported.
     */
    private AuthResultReporter resultReporter;


    /**
     * 取消定时器
     */
    private void cancelTimeout() {
        try{
            if (timeoutExecutor != null) {
                // shutdownNow drops the still-scheduled timeout task. When called from inside that
                // task after it has reported, it only releases the executor's thread.
                timeoutExecutor.shutdownNow();
                timeoutExecutor = null;
            }
        }catch (Exception e){
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }

    }

    /**
     * 发起认证请求，结果通过回调返回
     */
    private void requestToken(final Context context,int timeout) {
        try{
            SdkTracer.record(context,"","");

            // A new key is made for each request, and the same value is later used to decrypt the
            // reply's data.
            sessionId = CryptoUtils.generateKey();

            AuthRequestManager.getInstance().request(context,timeout,sessionId,new AuthRequestListener() {
                @Override
                public void onResult(int resultCode,String result){
                    try{
                        // This is the same lock the timer task takes, which keeps the two paths
                        // from both reporting.
                        synchronized (AuthTask.this) {
                            // Null means the timeout already fired and reported, so a late reply
                            // is ignored.
                            if (resultReporter == null) {
                                return;
                            }
                            // The timer is stopped before reporting so it cannot also fire for
                            // this attempt.
                            cancelTimeout();

                            // Only resultCode 1 carries a body to parse; any other code goes
                            // straight to reportError with the raw result as its message.
                            if(resultCode == 1){

                                try{

                                    JSONObject sourceJsonObject = new JSONObject(result);

                                    String code = sourceJsonObject.optString("code");
                                    String msg = sourceJsonObject.optString("msg");
                                    String data = sourceJsonObject.optString("data");

                                    // On this branch data is ciphertext. It is decrypted with
                                    // sessionId, URL-decoded and parsed into a JSON object, and
                                    // its accessCode goes to the tracer. The whole decoded string
                                    // is then passed to reportSuccess, which parses it again to
                                    // build resultData.
                                    if ("".equals(code)) {
                                        //解析data
                                        String originalData = CryptoUtils.decrypt(data,sessionId);

                                        originalData = URLDecoder.decode(originalData, "UTF-8");

                                        JSONObject jsonData = new JSONObject(originalData);
                                        String accessCode = jsonData.optString("accessCode");

                                        SdkTracer.record(context,"",accessCode);

                                        resultReporter.reportSuccess(msg, originalData);

                                    } else {

                                        SdkTracer.record(context,"","");

                                        // On failure the server's msg becomes resultMsg and its
                                        // data field is sent as traceId.
                                        resultReporter.reportFailure(msg, data);
                                    }
                                }catch (Exception e){

                                    // Any JSON, decrypt or decoding exception above ends here, and
                                    // the raw reply text is reported as the error message.
                                    resultReporter.reportError("" + result + "");
                                }
                            }else{
                                if (TextUtils.isEmpty(result)) {
                                    resultReporter.reportError("");

                                } else {
                                    resultReporter.reportError(result);

                                }
                            }
                            // This marks the attempt finished, so any further listener call
                            // returns early.
                            resultReporter = null;
                        }
                    }catch (Throwable throwable) {
                        ErrorReporter.report(throwable);
                    }
                }
            });
        }catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /**
     * 开始认证，超时未返回结果时回调失败
     * @param context 上下文
     * @param timeout 超时时间（毫秒）
     * @param callback 结果回调
     */
    public void startAuth(final Context context, final int timeout, final int operatorType,final AuthCallback callback){
        try{
            // Each call gets a fresh reporter bound to the caller's callback.
            resultReporter = new AuthResultReporter();
            resultReporter.setCallback(callback);
            try {
                // Any earlier timer is dropped before arming a new one, so at most one timeout is
                // pending at a time.
                cancelTimeout();
	            timeoutExecutor = Executors.newScheduledThreadPool(1);
                timeoutExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            synchronized (AuthTask.this) {
                                // Non-null means no reply has arrived yet. The task reports
                                // failure, clears the reporter so a late reply is ignored, and
                                // then releases its own executor.
                                if (resultReporter != null) {

                                    SdkTracer.record(context,"","");
                                    resultReporter.reportError("");
                                    resultReporter = null;
                                    cancelTimeout();
                                }
                            }
                        }catch (Throwable throwable) {
                            ErrorReporter.report(throwable);
                        }
                    }
                }, timeout, TimeUnit.MILLISECONDS);

                // The request starts only after the timer is armed, so even an immediate reply
                // finds a timer to cancel.
                requestToken(context,operatorType);

            }catch (Exception e){
                SdkLogger.error(e.getMessage());
            }

        }catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

}
