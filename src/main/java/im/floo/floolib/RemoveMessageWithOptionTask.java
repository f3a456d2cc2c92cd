/*
 * Removes one message through the chat manager's service, using the removeMessage overload that
 * also takes a flag. As a SimpleTask, exec returns nothing and no outcome is reported.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;

class RemoveMessageWithOptionTask implements AsyncExecutor.SimpleTask {
    final BMXChatManager chatManager;
    final BMXMessage message;
    /**
     * Passed to the service unchanged.
     */
    final boolean flag;
    RemoveMessageWithOptionTask(BMXChatManager chatManager, BMXMessage message, boolean flag) {
        this.chatManager = chatManager;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public void exec() {
        chatManager.mService.removeMessage(message, flag);
    }
}
