package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXDataCallBack;

/**
 * Fetches a group's shared file list through the group manager's service. The caller's list object
 * goes to the service with the reverse flag, exec returns the error code, and onPostExecute hands
 * that same list to the callback, so whatever the service filled in reaches the caller.
 */
class GetSharedFilesListTask implements AsyncExecutor.Task {
    final BMXGroupManager groupManager;
    final BMXGroup group;
    /**
     * Shared between the service call and the callback.
     */
    final BMXGroupSharedFileList list;
    /**
     * Passed through to getSharedFilesList unchanged.
     */
    final boolean reverse;
    final BMXDataCallBack callback;

    GetSharedFilesListTask(BMXGroupManager groupManager, BMXGroup group,
                           BMXGroupSharedFileList list, boolean reverse,
                           BMXDataCallBack callback) {
        this.groupManager = groupManager;
        this.group = group;
        this.list = list;
        this.reverse = reverse;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return groupManager.mService.getSharedFilesList(group, list, reverse);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        if (callback == null) {
            return;
        }

        callback.onResult(code, list);
    }
}
