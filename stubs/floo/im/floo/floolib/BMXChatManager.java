// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXChatManager): sends messages through the
// SDK's tasks and keeps the chat listeners.
package im.floo.floolib;

import im.floo.AsyncExecutor;

public class BMXChatManager {
    final BMXChatService mService;

    BMXChatManager(BMXChatService service) {
        mService = service;
    }

    public void sendMessage(BMXMessage message) {
        AsyncExecutor.exec(new SendMessageTask(this, message));
    }

    public void addChatListener(BMXChatServiceListener listener) {
        mService.addChatListener(listener);
    }

    public void removeChatListener(BMXChatServiceListener listener) {
        mService.removeChatListener(listener);
    }
}
