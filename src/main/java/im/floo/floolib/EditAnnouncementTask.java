/*
 * Edits a group announcement through the group manager's service. exec sends the group, title and
 * content and returns the resulting error code, and onPostExecute reports a code to the callback
 * if one was given.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class EditAnnouncementTask implements AsyncExecutor.Task {
    final BMXGroupManager groupManager;
    final BMXGroup group;
    /**
     * Title and content are passed to editAnnouncement as they are, with no checks here.
     */
    final String title;
    final String content;
    final BMXCallBack callback;

    EditAnnouncementTask(BMXGroupManager groupManager, BMXGroup group, String title, String content, BMXCallBack callback) {
        this.groupManager = groupManager;
        this.group = group;
        this.title = title;
        this.content = content;
        this.callback = callback;
    }
    @Override
    public BMXErrorCode exec() {
        return groupManager.mService.editAnnouncement(group, title, content);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // A null callback is allowed.
        if (callback == null) {
            return;
        }

        callback.onResult(code);
    }
}
