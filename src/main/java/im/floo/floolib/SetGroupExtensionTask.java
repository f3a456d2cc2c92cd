/*
 * Sets a group's extension string through the group manager's service. exec returns the service's
 * error code, and onPostExecute reports a code to the callback if one was supplied.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class SetGroupExtensionTask implements AsyncExecutor.Task {
    final BMXGroupManager groupManager;
    final BMXGroup group;
    /**
     * Passed to setExtension unchanged.
     */
    final String extension;
    final BMXCallBack callback;

    SetGroupExtensionTask(BMXGroupManager groupManager, BMXGroup group, String extension, BMXCallBack callback) {
        this.groupManager = groupManager;
        this.group = group;
        this.extension = extension;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return groupManager.mService.setExtension(group, extension);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // Without a callback nothing is reported.
        if (callback == null) {
            return;
        }

        callback.onResult(code);
    }
}
