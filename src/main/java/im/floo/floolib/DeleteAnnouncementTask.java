/*
 * Deletes one announcement of a group through the group manager's service. exec sends the group
 * and announcement id and returns the error code, and onPostExecute reports a code to the callback
 * if present.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class DeleteAnnouncementTask implements AsyncExecutor.Task {
    final BMXGroupManager groupManager;
    final BMXGroup group;
    /**
     * Identifies the announcement within the given group; both go to the service together.
     */
    final long announcementId;
    final BMXCallBack callback;

    DeleteAnnouncementTask(BMXGroupManager groupManager, BMXGroup group, long announcementId, BMXCallBack callback) {
        this.groupManager = groupManager;
        this.group = group;
        this.announcementId = announcementId;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return groupManager.mService.deleteAnnouncement(group, announcementId);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // The callback is optional; without it the code is discarded.
        if (callback == null) {
            return;
        }

        callback.onResult(code);
    }
}
