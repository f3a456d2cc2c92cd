/*
 * Sends one message through the chat manager's service. As a SimpleTask, exec returns nothing and
 * this task reports no result.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;

class SendMessageTask implements AsyncExecutor.SimpleTask {
    final BMXChatManager chatManager;
    final BMXMessage message;
    SendMessageTask(BMXChatManager chatManager, BMXMessage message) {
        this.chatManager = chatManager;
        this.message = message;
    }

    @Override
    public void exec() {
        chatManager.mService.sendMessage(message);
    }
}
