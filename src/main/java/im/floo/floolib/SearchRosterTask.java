/*
 * Looks up one roster user by id through the roster manager's service. The caller's item object
 * goes to search with the id and flag, exec returns the error code, and onPostExecute passes that
 * same item to the callback.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXDataCallBack;

class SearchRosterTask implements AsyncExecutor.Task {
    final BMXRosterManager rosterManager;
    final long userId;
    final boolean flag;
    /**
     * Shared by the service call and the callback.
     */
    final BMXRosterItem item;
    final BMXDataCallBack callback;

    SearchRosterTask(BMXRosterManager rosterManager, long userId, boolean flag, BMXRosterItem item, BMXDataCallBack callback) {
        this.rosterManager = rosterManager;
        this.userId = userId;
        this.flag = flag;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        // Argument order is id, flag, item, unlike the group search, which takes the object before
        // the flag.
        return rosterManager.mService.search(userId, flag, item);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        if (callback == null) {
            return;
        }

        callback.onResult(code, item);
    }
}
