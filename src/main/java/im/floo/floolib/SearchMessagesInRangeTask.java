/*
 * Searches messages by keyword within a time window and in a given direction through the chat
 * manager's service. The caller's list-of-lists object goes to the five-argument searchMessages,
 * exec returns the error code, and onPostExecute hands that same object to the callback, so
 * results the service put into it reach the caller.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXDataCallBack;

class SearchMessagesInRangeTask implements AsyncExecutor.Task {
    final BMXChatManager chatManager;
    final String keyword;
    /**
     * Start and end times are passed to the service as given; this task does not check that start
     * is before end.
     */
    final long startTime;
    final long endTime;
    /**
     * Shared between the service call and the callback.
     */
    final BMXMessageListList messageList;
    /**
     * Selects the search direction; forwarded unchanged.
     */
    final BMXConversation.Direction direction;
    final BMXDataCallBack callback;

    SearchMessagesInRangeTask(BMXChatManager chatManager, String keyword, long startTime, long endTime, BMXMessageListList messageList, BMXConversation.Direction direction, BMXDataCallBack callback) {
        this.chatManager = chatManager;
        this.keyword = keyword;
        this.startTime = startTime;
        this.endTime = endTime;
        this.messageList = messageList;
        this.direction = direction;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return chatManager.mService.searchMessages(keyword, startTime, endTime, messageList, direction);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        if (callback == null) {
            return;
        }

        callback.onResult(code, messageList);
    }
}
