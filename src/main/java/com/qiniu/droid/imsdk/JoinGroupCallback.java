/*
 * Handles the second step of joining a chat room. It receives the group found by ID and, if that
 * group is valid, asks the group manager to join it using the caller's callback.
 */
package com.qiniu.droid.imsdk;

import im.floo.BMXCallBack;
import im.floo.BMXDataCallBack;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXGroup;

class JoinGroupCallback implements BMXDataCallBack<BMXGroup> {

    final BXMChatRoomManager manager;
    final BMXCallBack callback;

    JoinGroupCallback(BXMChatRoomManager manager, BMXCallBack callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(BMXErrorCode bmxErrorCode, BMXGroup bmxGroup) {
        // A null group or a negative groupId means the lookup failed. Join is skipped, and the
        // lookup's error code goes to the callback if one exists.
        if (null == bmxGroup || bmxGroup.groupId() < 0) {
            if (callback != null) {
                callback.onResult(bmxErrorCode);
            }
        } else {
            manager.groupManager.join(bmxGroup, "", callback);
        }
    }
}
