// Stand-in for Qiniu IM (com.qiniu.droid.imsdk.QNIMClient), the QNIM SDK's entry over the MaxIM
// floo client: one client per process, created by init, over the floo stand-in's in-process server.
package com.qiniu.droid.imsdk;

import im.floo.floolib.BMXChatManager;
import im.floo.floolib.BMXClient;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXMessage;
import im.floo.floolib.BMXSDKConfig;
import im.floo.floolib.BMXUserProfile;

public class QNIMClient {
    private static BMXClient sClient;
    private static BXMChatRoomManager sChatRoomManager;

    public static void init(BMXSDKConfig config) {
        sClient = BMXClient.create(config);
        sChatRoomManager = new BXMChatRoomManager(sClient.getGroupManager());
    }

    public static BMXErrorCode signUpNewUser(String username, String password, BMXUserProfile profile) {
        return sClient.signUpNewUser(username, password, profile);
    }

    public static BMXErrorCode signInByName(String username, String password) {
        return sClient.signInByName(username, password);
    }

    public static void sendMessage(BMXMessage message) {
        sClient.getChatManager().sendMessage(message);
    }

    public static BMXChatManager getChatManager() {
        return sClient.getChatManager();
    }

    public static BXMChatRoomManager getChatRoomManager() {
        return sChatRoomManager;
    }
}
