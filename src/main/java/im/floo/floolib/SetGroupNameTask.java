/*
 * Renames a group through the group manager's service. exec passes the group and new name and
 * returns the error code, and onPostExecute reports a code to the callback when one is present.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class SetGroupNameTask implements AsyncExecutor.Task {
    final BMXGroupManager groupManager;
    final BMXGroup group;
    final String name;
    final BMXCallBack callback;

    SetGroupNameTask(BMXGroupManager groupManager, BMXGroup group, String name, BMXCallBack callback) {
        this.groupManager = groupManager;
        this.group = group;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return groupManager.mService.setName(group, name);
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
