/*
 * Downloads a roster item's avatar through the roster manager's service. exec returns the
 * service's error code, and onPostExecute reports a code to the callback if one was supplied.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class DownloadAvatarTask implements AsyncExecutor.Task {
    final BMXRosterManager rosterManager;
    final BMXRosterItem item;
    /**
     * Receives progress from the service while the download runs.
     */
    final FileProgressListener listener;
    final BMXCallBack callback;
    DownloadAvatarTask(BMXRosterManager rosterManager, BMXRosterItem item, FileProgressListener listener, BMXCallBack callback) {
        this.rosterManager = rosterManager;
        this.item = item;
        this.listener = listener;
        this.callback = callback;
    }
    @Override
    public BMXErrorCode exec() {
        // The second argument is fixed to false here, so callers of this task cannot choose it.
        return rosterManager.mService.downloadAvatar(item, false, listener);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        if (callback == null) {
            return;
        }

        callback.onResult(code);
    }
}
