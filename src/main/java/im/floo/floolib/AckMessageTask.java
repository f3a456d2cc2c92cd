/*
 * Acknowledges one message through the chat manager's service. As a SimpleTask its exec returns
 * nothing, so this task reports no result to the caller.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;

class AckMessageTask implements AsyncExecutor.SimpleTask {
    final BMXChatManager chatManager;
    final BMXMessage message;
    AckMessageTask(BMXChatManager chatManager, BMXMessage message) {
        this.chatManager = chatManager;
        this.message = message;
    }

    @Override
    public void exec() {
        chatManager.mService.ackMessage(message);
    }
}
