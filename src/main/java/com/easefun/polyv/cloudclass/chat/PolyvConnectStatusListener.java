/*
 * Defines the callback for chat connection changes, with status codes 1 to 5 running from
 * disconnect to reconnect success. SOURCE retention keeps the Status check at compile time only.
 */
package com.easefun.polyv.cloudclass.chat;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 连接状态监听
 */

public interface PolyvConnectStatusListener {
    int STATUS_DISCONNECT = 1;
    int STATUS_LOGINING = 2;
    int STATUS_LOGINSUCCESS = 3;
    int STATUS_RECONNECTING = 4;
    int STATUS_RECONNECTSUCCESS = 5;

    @IntDef(value = {STATUS_DISCONNECT, STATUS_LOGINING, STATUS_LOGINSUCCESS, STATUS_RECONNECTING, STATUS_RECONNECTSUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    @interface Status {
    }

    /**
     * The throwable is nullable, so a status change may carry no error.
     */
    void onConnectStatusChange(@Status int status, @Nullable Throwable throwable);
}
