/*
 * Looks up a group by id through the group manager's service. The caller's group object goes to
 * search with the id and flag, exec returns the error code, and onPostExecute passes that same
 * group object to the callback.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXDataCallBack;

class SearchGroupTask implements AsyncExecutor.Task {
    final BMXGroupManager groupManager;
    final long groupId;
    /**
     * Supplied by the caller and shared by the service call and the callback.
     */
    final BMXGroup group;
    /**
     * Forwarded to search unchanged.
     */
    final boolean flag;
    final BMXDataCallBack callback;

    SearchGroupTask(BMXGroupManager groupManager, long groupId, BMXGroup group, boolean flag, BMXDataCallBack callback) {
        this.groupManager = groupManager;
        this.groupId = groupId;
        this.group = group;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return groupManager.mService.search(groupId, group, flag);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        if (callback == null) {
            return;
        }

        callback.onResult(code, group);
    }
}
