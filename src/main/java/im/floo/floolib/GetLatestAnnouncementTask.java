package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXDataCallBack;

/**
 * Fetches a group's latest announcement through the group manager's service. The caller's
 * announcement object goes to the service with the flag, exec returns the error code, and
 * onPostExecute passes that same object to the callback.
 */
class GetLatestAnnouncementTask implements AsyncExecutor.Task {
    final BMXGroupManager groupManager;
    final BMXGroup group;
    /**
     * Supplied by the caller and handed to both the service and the callback, so any changes the
     * service makes are visible there.
     */
    final BMXGroup.Announcement announcement;
    /**
     * Passed through to getLatestAnnouncement unchanged.
     */
    final boolean flag;
    final BMXDataCallBack callback;

    GetLatestAnnouncementTask(BMXGroupManager groupManager, BMXGroup group, BMXGroup.Announcement announcement, boolean flag, BMXDataCallBack callback) {
        this.groupManager = groupManager;
        this.group = group;
        this.announcement = announcement;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return groupManager.mService.getLatestAnnouncement(group, announcement, flag);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        if (callback == null) {
            return;
        }

        callback.onResult(code, announcement);
    }
}
