package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXDataCallBack;

/**
 * Fetches the ids of users who acknowledged a group message through the chat manager's service.
 * The caller's id list goes to the service with the message, and onPostExecute hands that same
 * list to the callback with the code.
 */
class GetGroupAckUserIdListTask implements AsyncExecutor.Task {
    final BMXChatManager chatManager;
    final BMXMessage message;
    /**
     * Shared between the service call and the callback.
     */
    final ListOfLongLong userIdList;
    final BMXDataCallBack callback;

    GetGroupAckUserIdListTask(BMXChatManager chatManager, BMXMessage message, ListOfLongLong userIdList, BMXDataCallBack callback) {
        this.chatManager = chatManager;
        this.message = message;
        this.userIdList = userIdList;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return chatManager.mService.getGroupAckMessageUserIdList(message, userIdList);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // A null callback means the list is not passed on.
        if (callback == null) {
            return;
        }

        callback.onResult(code, userIdList);
    }
}
