/*
 * Sets a group's description through the group manager's service. exec passes the group and text
 * unchanged and returns the error code, and onPostExecute reports a code to the callback when one
 * is set.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class SetGroupDescriptionTask implements AsyncExecutor.Task {
    final BMXGroupManager groupManager;
    final BMXGroup group;
    /**
     * Goes to setDescription as given; this task does no checks.
     */
    final String description;
    final BMXCallBack callback;

    SetGroupDescriptionTask(BMXGroupManager groupManager, BMXGroup group, String description, BMXCallBack callback) {
       this.groupManager = groupManager;
       this.group = group;
       this.description = description;
       this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return groupManager.mService.setDescription(group, description);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // A null callback drops the result.
        if (callback == null) {
            return;
        }

        callback.onResult(code);
    }
}
