/*
 * Handles the second step of listing a chat room's members. It receives the group found by ID and
 * requests its member list, passing the result to the caller's callback.
 */
package com.qiniu.droid.imsdk;

import im.floo.BMXDataCallBack;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXGroup;

class GetMembersCallback implements BMXDataCallBack<BMXGroup> {
    final BXMChatRoomManager manager;
    final BMXDataCallBack callback;

    GetMembersCallback(BXMChatRoomManager manager, BMXDataCallBack callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(BMXErrorCode bmxErrorCode, BMXGroup bmxGroup) {
        // A null group or a negative groupId means the lookup failed, so the caller gets the error
        // code with null data.
        if (null == bmxGroup || bmxGroup.groupId() < 0) {
            if (callback != null) {
                callback.onResult(bmxErrorCode, null);
            }
        } else {
            // Members are always requested with forceUpdate true, whatever flag the caller passed
            // to getMembers.
            manager.groupManager.getMembers(bmxGroup, true, callback);
        }
    }
}
