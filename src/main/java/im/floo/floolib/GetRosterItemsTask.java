package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXDataCallBack;

/**
 * Fetches roster items for a list of user ids through the roster manager's service. exec calls get
 * with the list and flag and returns the code, and onPostExecute passes the same id list object to
 * the callback.
 */
class GetRosterItemsTask implements AsyncExecutor.Task {
    final BMXRosterManager rosterManager;
    /**
     * Shared by the service call and the callback; the callback receives this list, not a separate
     * result.
     */
    final ListOfLongLong userIdList;
    final boolean flag;
    final BMXDataCallBack callback;

    GetRosterItemsTask(BMXRosterManager rosterManager, ListOfLongLong userIdList, boolean flag, BMXDataCallBack callback) {
        this.rosterManager = rosterManager;
        this.userIdList = userIdList;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return rosterManager.mService.get(userIdList, flag);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // Without a callback nothing is reported.
        if (callback == null) {
            return;
        }

        callback.onResult(code, userIdList);
    }
}
