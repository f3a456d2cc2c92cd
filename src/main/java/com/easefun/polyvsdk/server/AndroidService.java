package com.easefun.polyvsdk.server;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.log.ErrorLogRecorder;
import com.easefun.polyvsdk.server.task.TaskRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Deprecated
public class AndroidService extends IntentService {
    private static final String TAG = AndroidService.class.getSimpleName();
    private AndroidServer server = null;
    /**
     * Sent through LocalBroadcastManager when all attempts fail, with the try count in the "count"
     * extra.
     */
    public static final String SERVICE_ERROR_BROADCAST_ACTION = "com.easefun.polyvsdk.server.SERVICE_ERROR_BROADCAST";
    public static final String SERVICE_START_ERROR_BROADCAST_ACTION = "com.easefun.polyvsdk.server.SERVICE_START_ERROR_BROADCAST";

    public AndroidService() {
        super(TAG);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Log.i(TAG, "service started");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(TAG, "service onHandleIntent");
        if (intent == null) {
            return;
        }
        // A missing extra reads as false, so such an intent does nothing.
        boolean isOpen = intent.getBooleanExtra("isOpen", false);
        if (isOpen) {
            Log.i(TAG, "service begin start");
            // One error list collects the messages from every port search and every start attempt.
            ArrayList<String> errorList = new ArrayList<>();
            int port = findFreePort(errorList);
            server = new AndroidServer("127.0.0.1", port);
            boolean isServiceStart = false;
            int tryCount = 10;
            for (int i = 0; i < tryCount; i++) {
                if (i != 0) {
                    Log.i(TAG, String.format("recreate port : %d", port));
                    port = findFreePort(errorList);
                    server.setPort(port);
                }
                // Its boolean result decides whether this attempt counts as started.
                isServiceStart = TaskRunner.executeWithErrors(server, errorList);
                if (isServiceStart) {
                    Log.i(TAG, "service start success");
                    // The client's port is set only on success.
                    PolyvSDKClient.getInstance().setPort(port);
                    break;
                } else {
                    try {
                        // Waits 500 ms after each failure, the last one included, so ten failures
                        // add about five seconds of sleep.
                        TimeUnit.MILLISECONDS.sleep(500);
                    } catch (InterruptedException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    }
                }
            }
            // The start flag is written on failure too, so the client sees false.
            PolyvSDKClient.getInstance().setServiceStart(isServiceStart);
            if (!isServiceStart) {
                Log.e(TAG, String.format("%d次重试都没有成功开启server,请截图联系客服", tryCount));
                ErrorLogRecorder.record(PolyvSDKUtil.getPid(), "", errorList);
                Intent broadCastIntent = new Intent();
                broadCastIntent.setAction(SERVICE_ERROR_BROADCAST_ACTION);
                broadCastIntent.putExtra("count", tryCount);
                broadCastIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // A local broadcast reaches only receivers inside this app.
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadCastIntent);
            }
        }
    }

    private int findFreePort(List<String> errorList) {
        ServerSocket socket = null;
        try {
            // Port 0 lets the system choose a free port; the socket is closed in finally,
            // releasing the port for the server to bind.
            socket = new ServerSocket(0);
            return socket.getLocalPort();
        } catch (IOException e) {
            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            if (errorList != null) {
                errorList.add(PolyvSDKUtil.getExceptionFullMessage(e));
            }
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    if (errorList != null) {
                        errorList.add(PolyvSDKUtil.getExceptionFullMessage(e));
                    }
                }
            }
        }
        // -1 is returned when the socket cannot be opened.
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "server destory");
    }
}
