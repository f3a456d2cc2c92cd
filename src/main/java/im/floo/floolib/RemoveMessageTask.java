/*
 * Removes one message through the chat manager's service using the one-argument removeMessage. As
 * a SimpleTask it reports no result.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;

class RemoveMessageTask implements AsyncExecutor.SimpleTask {
    final BMXChatManager chatManager;
    final BMXMessage message;
    RemoveMessageTask(BMXChatManager chatManager, BMXMessage message) {
        this.chatManager = chatManager;
        this.message = message;
    }

    @Override
    public void exec() {
        chatManager.mService.removeMessage(message);
    }
}
