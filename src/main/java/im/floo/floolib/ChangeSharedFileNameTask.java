/*
 * Renames a group's shared file through the group manager's service. exec passes the group, the
 * file and the new name unchanged and returns the resulting error code, and onPostExecute reports
 * a code to the callback when one is set.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class ChangeSharedFileNameTask implements AsyncExecutor.Task {
    final BMXGroupManager groupManager;
    final BMXGroup group;
    /**
     * Goes to the service together with its owning group rather than on its own.
     */
    final BMXGroup.SharedFile file;
    final String name;
    final BMXCallBack callback;

    ChangeSharedFileNameTask(BMXGroupManager groupManager,
                             BMXGroup group,
                             BMXGroup.SharedFile file,
                             String name,
                             BMXCallBack callback) {
        this.groupManager = groupManager;
        this.group = group;
        this.file = file;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return groupManager.mService.changeSharedFileName(group, file, name);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // With no callback the code is dropped.
        if (callback == null) {
            return;
        }

        callback.onResult(code);
    }
}
