/*
 * Searches messages by keyword within a time window through the chat manager's service, using the
 * four-argument searchMessages with no direction. exec returns the error code, and onPostExecute
 * gives the callback the same list-of-lists object passed to the service.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXDataCallBack;

class SearchMessagesTask implements AsyncExecutor.Task {
    final BMXChatManager chatManager;
    final String keyword;
    final long startTime;
    final long endTime;
    /**
     * One object serves as the service's argument and as the callback's data.
     */
    final BMXMessageListList messageList;
    final BMXDataCallBack callback;

    SearchMessagesTask(BMXChatManager chatManager, String keyword, long startTime, long endTime, BMXMessageListList messageList, BMXDataCallBack callback) {
        this.chatManager = chatManager;
        this.keyword = keyword;
        this.startTime = startTime;
        this.endTime = endTime;
        this.messageList = messageList;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        // Unlike the range-and-direction search, no direction is passed here.
        return chatManager.mService.searchMessages(keyword, startTime, endTime, messageList);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // Without a callback nothing is reported.
        if (callback == null) {
            return;
        }

        callback.onResult(code, messageList);
    }
}
