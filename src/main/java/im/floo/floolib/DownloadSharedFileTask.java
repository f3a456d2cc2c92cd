/*
 * Downloads one shared file of a group through the group manager's service. The group, the file
 * and a progress listener go to the service unchanged, exec returns its error code, and
 * onPostExecute reports a code to the callback when one is set.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class DownloadSharedFileTask implements AsyncExecutor.Task {
    final BMXGroupManager groupManager;
    final BMXGroup group;
    final BMXGroup.SharedFile file;
    /**
     * Given to the service so it can report download progress.
     */
    final FileProgressListener listener;
    final BMXCallBack callback;
    DownloadSharedFileTask(BMXGroupManager groupManager,
                           BMXGroup group,
                           BMXGroup.SharedFile file,
                           FileProgressListener listener,
                           BMXCallBack callback) {
        this.groupManager = groupManager;
        this.group = group;
        this.file = file;
        this.listener = listener;
        this.callback = callback;
    }
    @Override
    public BMXErrorCode exec() {
        return groupManager.mService.downloadSharedFile(group, file, listener);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // Without a callback the result is silently dropped.
        if (callback == null) {
            return;
        }

        callback.onResult(code);
    }
}
