/*
 * Handles the second step of destroying a chat room. It receives the group found by ID and, if
 * that group is valid, asks the group manager to destroy it using the caller's callback.
 */
package com.qiniu.droid.imsdk;

import im.floo.BMXCallBack;
import im.floo.BMXDataCallBack;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXGroup;

class DestroyGroupCallback implements BMXDataCallBack<BMXGroup> {
    final BXMChatRoomManager manager;
    final BMXCallBack callback;

    DestroyGroupCallback(BXMChatRoomManager manager, BMXCallBack callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(BMXErrorCode bmxErrorCode, BMXGroup bmxGroup) {
        // A null group or a negative groupId means the lookup failed. The caller gets the lookup's
        // error code, destroy is never called, and the failure is dropped if the callback is null.
        if (null == bmxGroup || bmxGroup.groupId() < 0) {
            if (callback != null) {
                callback.onResult(bmxErrorCode);
            }
        } else {
            manager.groupManager.destroy(bmxGroup, callback);
        }
    }
}
