/*
 * Marks messages as read through the chat manager's service, starting from the given message. As a
 * SimpleTask it reports no result.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;

class ReadAllMessagesTask implements AsyncExecutor.SimpleTask {
    final BMXChatManager chatManager;
    final BMXMessage message;
    ReadAllMessagesTask(BMXChatManager chatManager, BMXMessage message) {
        this.chatManager = chatManager;
        this.message = message;
    }

    @Override
    public void exec() {
        chatManager.mService.readAllMessage(message);
    }
}
