/*
 * Relays RTC engine callbacks to every registered PolyvLinkMicAGEventHandler and keeps the channel
 * token current. The processor creates the engine with rtcEventHandler and then calls init, so
 * token renewal can reach the engine; a token fetched before init is dropped. When the engine asks
 * for a token, or warns that one will expire, requestToken signs a request with the client's app
 * ID and secret, and renewToken decrypts the reply and hands the channel key to the engine. On
 * join, the shared config receives the uid the engine reports.
 */
package com.easefun.polyv.linkmic;

import android.util.Base64;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatTokenVO;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.EncryptUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连麦事件分发：把RTC SDK的回调转发给已注册的PolyvLinkMicAGEventHandler，并负责token续期
 */
public class PolyvLinkMicEngineEventHandler {
    private static final String TAG = "PolyvLinkMicEngineEventHandler";

    // Event handler registered into RTC engine
    final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            // Masking with 0xFFFFFFFFL prints the uid as unsigned 32-bit, so an engine uid of -1
            // logs as 4294967295 while handlers still receive the raw int.
            PolyvCommonLog.d(TAG, "onFirstRemoteVideoDecoded " + (uid & 0xFFFFFFFFL) + " " + width + " " + height + " " + elapsed);
            for (PolyvLinkMicAGEventHandler handler : eventHandlers.keySet()) {
                handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            // Only logged; listeners get no callback for the first local frame.
            PolyvCommonLog.d(TAG, "onFirstLocalVideoFrame " + width + " " + height + " " + elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            PolyvCommonLog.d(TAG, "onUserJoined " + (uid & 0xFFFFFFFFL) + " " + elapsed);
            for(PolyvLinkMicAGEventHandler handler : eventHandlers.keySet()) {
                handler.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for(PolyvLinkMicAGEventHandler handler : eventHandlers.keySet()) {
                handler.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            PolyvCommonLog.d(TAG, "onUserMuteVideo:" + muted);
            for (PolyvLinkMicAGEventHandler handler : eventHandlers.keySet()) {
                handler.onUserMuteVideo(uid, muted);
            }
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            super.onUserMuteAudio(uid, muted);
            PolyvCommonLog.d(TAG, "onUserMuteAudio:" + muted);
            for (PolyvLinkMicAGEventHandler handler : eventHandlers.keySet()) {
                handler.onUserMuteAudio(uid, muted);
            }
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            // Not forwarded: listeners' onAudioQuality is not called from this dispatcher.
            super.onAudioQuality(uid, quality, delay, lost);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            // Arrives at the interval the processor sets with enableAudioVolumeIndication and is
            // fanned out unchanged.
            for (PolyvLinkMicAGEventHandler handler : eventHandlers.keySet()) {
                handler.onAudioVolumeIndication(speakers, totalVolume);
            }
        }

        @Override
        public void onRtcStats(RtcStats stats) {

        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            PolyvCommonLog.d(TAG, "onLeaveChannel " + stats.users);
            for(PolyvLinkMicAGEventHandler handler : eventHandlers.keySet()) {
                handler.onLeaveChannel(stats);
            }
            // Disposes the last token request so that a reply arriving after the leave does not
            // renew a token for the departed channel.
            if(tokenSubscription != null) {
                tokenSubscription.dispose();
            }
        }

        @Override
        public void onRequestToken() {
            super.onRequestToken();
            // The engine reports the token as missing or expired, so a fresh one is fetched.
            requestToken();
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            // The token passed in is not reused; a new one is fetched before the old one lapses.
            super.onTokenPrivilegeWillExpire(token);
            PolyvCommonLog.d(TAG, "request token");
            requestToken();
        }

        @Override
        public void onLastmileQuality(int quality) {
            PolyvCommonLog.d(TAG, "onLastmileQuality " + quality);
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            PolyvCommonLog.d(TAG, "onError " + err);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            PolyvCommonLog.d(TAG, "onJoinChannelSuccess " + channel + " " + uid + " " + (uid & 0xFFFFFFFFL) + " " + elapsed);
            // The uid is stored in the shared config before forwarding, so a handler that reads
            // config during this callback already sees the engine-reported value.
            config.mUid = uid;
            for(PolyvLinkMicAGEventHandler handler : eventHandlers.keySet()) {
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            // An automatic rejoin is only logged; handlers get no second onJoinChannelSuccess.
            PolyvCommonLog.d(TAG, "onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed);
        }

        @Override
        public void onWarning(int warn) {
            PolyvCommonLog.d(TAG, "onWarning " + warn);
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            // Any role other than audience is logged as broadcaster; nothing is forwarded.
            if (newRole == Constants.CLIENT_ROLE_AUDIENCE) PolyvCommonLog.d(TAG, "onClientRoleChanged, newRole=观众");
            else PolyvCommonLog.d(TAG, "onClientRoleChanged, newRole=主播");
        }
    };

    /**
     * Serves as a concurrent set. The Integer value is always 0 and ignored, and adding the same
     * handler twice keeps one entry. Iterating keySet while another thread adds or removes does
     * not throw ConcurrentModificationException.
     */
    private final ConcurrentHashMap<PolyvLinkMicAGEventHandler, Integer> eventHandlers = new ConcurrentHashMap<>();
    /**
     * The same object handed to the processor's constructor; it supplies mChannel for token
     * requests and receives mUid on join.
     */
    private final PolyvLinkMicEngineConfig config;

    public PolyvLinkMicEngineEventHandler(PolyvLinkMicEngineConfig config) {
        this.config = config;
    }

    public void addEventHandler(PolyvLinkMicAGEventHandler handler) {
        this.eventHandlers.put(handler, 0);
    }

    public void removeEventHandler(PolyvLinkMicAGEventHandler handler) {
        this.eventHandlers.remove(handler);
    }

    /**
     * Set by the processor once the engine exists; renewToken skips renewal while this is still
     * null.
     */
    private RtcEngine rtcEngine;
    public void init(RtcEngine rtcEngine) {
        this.rtcEngine = rtcEngine;
    }

    /**
     * Holds the most recent token request; it is replaced by each requestToken and disposed on
     * leave.
     */
    private Disposable tokenSubscription;

    /**
     * Signs and sends a token request for the current channel, then routes a successful reply to
     * renewToken.
     */
    private void requestToken() {
        final String appId = PolyvLinkMicClient.getInstance().getAppId();
        final String appSecret = PolyvLinkMicClient.getInstance().getAppSecret();
        long timestamp = System.currentTimeMillis();
        // The fields are wrapped in the secret on both sides. With appId "a", appSecret "s" and
        // timestamp 1000, the input is "sappIdatimestamp1000s", and its MD5 hex digest is
        // upper-cased to form the signature.
        String str = appSecret + "appId" + appId + "timestamp" + timestamp + appSecret;
        String signature = EncryptUtils.encryptMD5ToString(str).toUpperCase();
        // Reads config.mChannel at call time, so the channel in config decides which token is
        // requested.
        Observable<PolyvChatTokenVO> observable = PolyvLinkMicApiManager.getPolyvLinkMicApi().getMicAuth(config.mChannel, appId, timestamp + "",  signature);
        // Disposing the earlier request first means only the newest reply can renew the token.
        if (tokenSubscription != null) {
            tokenSubscription.dispose();
        }
        tokenSubscription = PolyvResponseExcutor.excuteUndefinData(observable, new PolyvrResponseCallback<PolyvChatTokenVO>() {
            @Override
            public void onSuccess(PolyvChatTokenVO vo) {
                // Any decryption, decoding or encoding failure is printed and swallowed, and the
                // engine keeps its current token.
                try {
                    renewToken(vo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unwraps the reply in layers. The hex string in data becomes bytes, which are
     * AES/CBC/PKCS5-decrypted with the fixed key and IV. The plaintext is then Base64-decoded, and
     * the UTF-8 result is parsed as JSON whose connect_channel_key goes to the engine.
     */
    private void renewToken(PolyvChatTokenVO vo) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String data = vo.getData();
        SecretKeySpec sks = new SecretKeySpec("YOUR_TOKEN_AES_KEY".getBytes(), "AES");
        IvParameterSpec iv = new IvParameterSpec("1111000011110000".getBytes());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, sks, iv);
        byte[] decrypted = cipher.doFinal(ConvertUtils.hexString2Bytes(data));
        //等同于解析base64
        decrypted = Base64.decode(decrypted, Base64.DEFAULT);

        String decryptedStr = new String(decrypted, "UTF-8");
        JSONObject jsonObject;
        // Malformed JSON ends the renewal after printing the trace.
        try {
            jsonObject = new JSONObject(decryptedStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String connectChannelKey = jsonObject.optString("connect_channel_key");
        if(rtcEngine != null) {
            rtcEngine.renewToken(connectChannelKey);
        }
    }

}
