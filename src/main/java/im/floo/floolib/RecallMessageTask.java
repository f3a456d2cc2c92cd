/*
 * Recalls one message through the chat manager's service. As a SimpleTask, exec returns nothing
 * and no outcome reaches the caller.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;

class RecallMessageTask implements AsyncExecutor.SimpleTask {
    final BMXChatManager chatManager;
    final BMXMessage message;
    RecallMessageTask(BMXChatManager chatManager, BMXMessage message) {
        this.chatManager = chatManager;
        this.message = message;
    }

    @Override
    public void exec() {
        chatManager.mService.recallMessage(message);
    }
}
