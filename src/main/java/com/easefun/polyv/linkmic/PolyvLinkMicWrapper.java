/*
 * Exposes the link-mic engine through a process-wide singleton that hands each call to a processor
 * thread, either directly or through a Handler bound to that thread's looper. init must run first:
 * it starts the processor and creates the handler. intialConfig then requests an auth token for a
 * channel, and its callback decrypts the token into an app id and channel key for the processor.
 * joinChannel waits on the wrapper's monitor until that callback sets channelKey or authFailed,
 * then runs the join on the processor thread. release shuts down the processor, the pending
 * request and the handler, and clears the singleton.
 */
package com.easefun.polyv.linkmic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatTokenVO;
import com.easefun.polyv.businesssdk.net.socket.PolyvSocketWrapper;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.EncryptUtils;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class PolyvLinkMicWrapper implements Handler.Callback, IPolyvLinkMicManager {
    //<editor-fold desc="定义区">
    private static final String TAG = "PolyvLinkMicWrapper";

    /**
     * Cleared by release, so the next getInstance builds a fresh wrapper that needs init again.
     */
    private static PolyvLinkMicWrapper instance = null;
    /**
     * Null before init and after release, which is why most methods check it before forwarding.
     */
    private PolyvLinkMicProcessor processor;
    /**
     * Messages sent through this handler run handleMessage on the processor's looper thread.
     */
    private Handler messageHandler;

    /**
     * The same object is given to the processor in init, so channel and uid written here are
     * visible to it.
     */
    private PolyvLinkMicEngineConfig engineConfig = new PolyvLinkMicEngineConfig();
    private Disposable authDisposable;
    private String channelAppId;
    /**
     * Set only by applyAuthToken; joinChannel takes an empty value to mean auth has not completed.
     */
    private String channelKey;
    /**
     * Reset in intialConfig and set by every failure path of the auth request; joinChannel reads
     * it after waking.
     */
    private boolean authFailed;
    //</editor-fold>

    //<editor-fold desc="初始化">
    public static PolyvLinkMicWrapper getInstance() {
        if (instance == null) {
            synchronized (PolyvSocketWrapper.class) {
                instance = new PolyvLinkMicWrapper();
            }
        }
        return instance;
    }

    private PolyvLinkMicWrapper() {

    }

    /**
     * A second call builds and starts another processor and overwrites both fields.
     */
    public PolyvLinkMicWrapper init(Context context) {
        processor = new PolyvLinkMicProcessor("PolyvLinkMicProcessor", context, engineConfig);
        processor.start();
        messageHandler = new Handler(processor.getLooper(), this);
        return this;
    }

    public final PolyvLinkMicEngineConfig getEngineConfig() {
        return engineConfig;
    }

    /**
     * Sign is the uppercase MD5 hex of secret + "appId" + appId + "timestamp" + timestamp +
     * secret; e.g. appId "a", secret "s", timestamp 1000 hashes "sappIdatimestamp1000s".
     */
    public void intialConfig(String channel) {
        String appId = PolyvLinkMicClient.getInstance().getAppId();
        String appSecret = PolyvLinkMicClient.getInstance().getAppSecret();
        engineConfig.mChannel = channel;
        authFailed = false;
        long timestamp = System.currentTimeMillis();
        String sign = EncryptUtils.encryptMD5ToString(appSecret + "appId" + appId + "timestamp" + timestamp + appSecret).toUpperCase();
        // The disposable is kept so release can cancel a request that is still pending.
        authDisposable = PolyvResponseExcutor.excuteUndefinData(PolyvLinkMicApiManager.getPolyvLinkMicApi().getMicAuth(channel, appId, timestamp + "", sign), new PolyvrResponseCallback<PolyvChatTokenVO>() {
            @Override
            public void onSuccess(PolyvChatTokenVO chatTokenVO) {
                try {
                    // wake up joinChannel, which waits on the wrapper
                    synchronized (PolyvLinkMicWrapper.this) {
                        // Runs inside the lock, so channelKey is already set when waiters wake and
                        // check it again.
                        applyAuthToken(chatTokenVO);
                        PolyvLinkMicWrapper.this.notifyAll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    authFailed = true;
                    synchronized (PolyvLinkMicWrapper.this) {
                        PolyvLinkMicWrapper.this.notifyAll();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Set before notifying, so a woken joinChannel sees the failure.
                authFailed = true;
                synchronized (PolyvLinkMicWrapper.this) {
                    PolyvLinkMicWrapper.this.notifyAll();
                }
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvChatTokenVO> responseBean) {
                super.onFailure(responseBean);
                authFailed = true;
                synchronized (PolyvLinkMicWrapper.this) {
                    PolyvLinkMicWrapper.this.notifyAll();
                }
            }
        });
    }

    /**
     * Chain: hex text to bytes, AES/CBC/PKCS5 decrypt, Base64 decode of the result, UTF-8 JSON.
     * optString yields "" for a missing key, so a token without connect_channel_key leaves
     * channelKey empty and joins fail.
     */
    private void applyAuthToken(PolyvChatTokenVO chatTokenVO) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String data = chatTokenVO.getData();
        SecretKeySpec secretKeySpec = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");
        IvParameterSpec iv = new IvParameterSpec("1111000011110000".getBytes());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
        byte[] resultHex = cipher.doFinal(ConvertUtils.hexString2Bytes(data));
        String jsonString = new String(Base64.decode(resultHex, Base64.DEFAULT), "UTF-8");
        JSONObject jsonObject = new JSONObject(jsonString);
        channelKey = jsonObject.optString("connect_channel_key");
        channelAppId = jsonObject.optString("connect_appId");
        // Done before the caller notifies, so the engine is configured by the time a waiting join
        // proceeds.
        processor.initConfig(channelAppId, channelKey);
    }

    /**
     * Separate from the auth flow; the caller owns the returned Disposable and must dispose it.
     */
    public Disposable getLinkStatus(PolyvrResponseCallback<PolyvLinkMicJoinStatus> callback, String channelId, String userId, boolean approval) {
        return PolyvResponseExcutor.excuteUndefinData(PolyvLinkMicApiManager.getPolyvLinkMicChatApi().getInteractStatus(channelId, userId, approval), callback);
    }
    //</editor-fold>

    //<editor-fold desc="handlerMessage">
    @Override
    public boolean handleMessage(Message message) {
        if (processor == null) {
            return false;
        }
        // 8208 comes from joinChannel, with the channel in obj[0] and the uid in arg1; 4112 runs
        // release on the processor thread.
        switch (message.what) {
            case 8208:
                String channel = ((String[]) message.obj)[0];
                processor.joinChannel(channel, message.arg1);
                break;
            case 8209:
                processor.leaveChannel();
                break;
            case 8210:
                Object[] muteAudio = (Object[]) message.obj;
                break;
            case 4112:
                release();
                break;
            case 8212:
                Object[] muteVideo = (Object[]) message.obj;
                break;
        }
        return false;
    }


    //</editor-fold>

    private void release() {
        if (processor != null) {
            processor.destroy(null);
            processor = null;
        }
        if (authDisposable != null) {
            authDisposable.dispose();
            authDisposable = null;
        }
        if (messageHandler != null) {
            // A null token removes every pending callback and message on this handler.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        instance = null;
    }

    @Override
    public int muteLocalVideo(boolean z) {
        PolyvCommonLog.d(TAG, "muteLocalVideo");
        // Yields 0 when there is no processor.
        return processor == null ? 0 : processor.muteLocalVideo(z);
    }

    @Override
    public int muteLocalAudio(boolean z) {
        return processor == null ? 0 : processor.muteLocalAudio(z);
    }

    @Override
    public void addEventHandler(PolyvLinkMicAGEventHandler handler) {
        if (processor == null) {
            return;
        }
        processor.addEventHandler(handler);
    }

    @Override
    public void removeEventHandler(PolyvLinkMicAGEventHandler handler) {
        if (processor != null) {
            processor.removeEventHandler(handler);
        }
    }

    @Override
    public void joinChannel(String channel) {
        PolyvCommonLog.d(TAG, "uid :" + engineConfig.mUid);
        joinChannel(channel, engineConfig.mUid);
    }

    /**
     * An empty channel falls back to the configured one. Any other channel is rejected because the
     * token was fetched for the channel given to intialConfig.
     */
    @Override
    public void joinChannel(String channel, int uid) {
        if (TextUtils.isEmpty(channel)) {
            channel = engineConfig.mChannel;
        }
        if (!TextUtils.equals(channel, engineConfig.mChannel)) {
            PolyvCommonLog.e(TAG, " channel token is not same as channl:" + channel);
            return;
        }
        synchronized (this) {
            // Waits only while no key is present: a response at 300 ms wakes it early and the join
            // goes ahead; with no response by 1000 ms, or after a failure, a toast is shown and it
            // returns. An interrupt is logged and execution falls through to the join.
            if (TextUtils.isEmpty(channelKey)) {
                try {
                    // wait releases the monitor, so the auth callback can enter its synchronized
                    // block and notify.
                    wait(1000);
                    if (authFailed || TextUtils.isEmpty(channelKey)) {
                        ToastUtils.showLong("请重新登陆");
                        return;
                    }
                } catch (InterruptedException e) {
                    PolyvCommonLog.exception(e);
                }
            }
        }
        engineConfig.mUid = uid;
        // Calls from other threads are posted through the handler, so the engine is always driven
        // from the processor thread; a call already on that thread goes straight to the processor.
        if (Thread.currentThread() != processor) {
            Message envelop = new Message();
            envelop.what = 8208;
            envelop.obj = new String[]{channel};
            envelop.arg1 = engineConfig.mUid;
            messageHandler.sendMessage(envelop);
        } else {
            PolyvCommonLog.d(TAG, "joinChannel ");
            if (processor == null) {
                return;
            }
            processor.joinChannel(channel, engineConfig.mUid);
        }
    }

    @Override
    public void leaveChannel() {
        PolyvCommonLog.d(TAG, "leaveChannel ");
        if (processor != null) {
            processor.leaveChannel();
        }
    }

    @Override
    public void setupRemoteVideo(SurfaceView surfaceView, int uid, int i) {
        PolyvCommonLog.d(TAG, "setupRemoteVideo");
        if (processor != null) {
            processor.setupRemoteVideo(surfaceView, uid, i);
        }
    }

    @Override
    public SurfaceView createRendererView(Context context) {
        return processor == null ? null : processor.createRendererView(context);
    }

    @Override
    public void switchCamera() {
        processor.switchCamera();
    }

    @Override
    public String getLinkMicUid() {
        // Concatenating with an empty string turns the int uid into text.
        return "" + engineConfig.mUid;
    }

    @Override
    public boolean isJoinStatus() {
        return false;
    }

    @Override
    public int setupLocalVideo(SurfaceView surfaceView, int i, int i2) {
        PolyvCommonLog.d(TAG, "setupLocalVideo");
        return processor.setupLocalVideo(surfaceView, i, i2);
    }

    @Override
    public void setPPTStatus(boolean isPPTFull) {
        if (processor != null) {
            processor.setPPTStatus(isPPTFull);
        }
    }

    @Override
    public void switchRoleToAudience() {
        if (processor != null) {
            processor.switchRoleToAudience();
        }
    }

    @Override
    public void switchRoleToBroadcaster() {
        if (processor != null) {
            processor.switchRoleToBroadcaster();
        }
    }

    @Override
    public void enableLocalVideo(boolean openCamera) {
        if (processor != null) {
            processor.enableLocalVideo(openCamera);
        }
    }

    @Override
    public void destroy(ViewGroup videoGroup) {
        // Leaving first runs while the processor still exists; release then sets it to null.
        leaveChannel();
        release();
    }
}
