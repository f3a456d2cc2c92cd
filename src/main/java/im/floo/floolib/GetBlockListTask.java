package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXDataCallBack;

/**
 * Fetches the block list through the roster manager's service. The caller's id list goes to
 * getBlockList with the flag, exec returns the error code, and onPostExecute passes that same list
 * to the callback.
 */
class GetBlockListTask implements AsyncExecutor.Task {
    final BMXRosterManager rosterManager;
    /**
     * One list object used both as the service's argument and as the callback's data.
     */
    final ListOfLongLong userIdList;
    final boolean flag;
    final BMXDataCallBack callback;

    GetBlockListTask(BMXRosterManager rosterManager, ListOfLongLong userIdList, boolean flag, BMXDataCallBack callback) {
        this.rosterManager = rosterManager;
        this.userIdList = userIdList;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return rosterManager.mService.getBlockList(userIdList, flag);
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
