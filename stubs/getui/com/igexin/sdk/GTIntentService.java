// Stand-in for Getui push (com.igexin.sdk.GTIntentService): the app's service that receives the push
// SDK's events. The stand-in SDK (and a start script playing a push) starts the subclass with one of:
//   ACTION_CLIENT_ID  + EXTRA_CLIENT_ID (String)  -> onReceiveClientId
//   ACTION_MESSAGE    + EXTRA_PAYLOAD (byte[], the pass-through message, e.g. PushBean JSON in UTF-8)
//                                                  -> onReceiveMessageData
// Each event is handed on in onStartCommand, on the main thread, and the service then stops itself.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.clientid";
    public static final String ACTION_MESSAGE = "com.igexin.sdk.action.message";
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_PAYLOAD = "payload";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_CLIENT_ID.equals(intent.getAction())) {
                onReceiveServicePid(this, Process.myPid());
                onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
                onReceiveOnlineState(this, true);
            } else if (ACTION_MESSAGE.equals(intent.getAction())) {
                byte[] payload = intent.getByteArrayExtra(EXTRA_PAYLOAD);
                onReceiveMessageData(this, new GTTransmitMessage(payload == null ? new byte[0] : payload));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
