/*
 * Forwards a list of messages into a conversation through the chat manager's service, using the
 * three-argument forwardMessage. exec returns the service's error code, and onPostExecute reports
 * a code to the callback if present.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class ForwardMessagesTask implements AsyncExecutor.Task {
    final BMXChatManager chatManager;
    /**
     * The messages to forward; goes to the service together with the target conversation and the
     * single message.
     */
    final BMXMessageList messageList;
    final BMXConversation conversation;
    final BMXMessage message;
    final BMXCallBack callback;

    ForwardMessagesTask(BMXChatManager chatManager, BMXMessageList messageList, BMXConversation conversation, BMXMessage message, BMXCallBack callback) {
        this.chatManager = chatManager;
        this.messageList = messageList;
        this.conversation = conversation;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        // Arguments keep the order list, conversation, message as the service expects.
        return chatManager.mService.forwardMessage(messageList, conversation, message);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // The callback is optional.
        if (callback == null) {
            return;
        }

        callback.onResult(code);
    }
}
