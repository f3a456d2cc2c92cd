package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXDataCallBack;

/**
 * Fetches a page of roster applications through the roster manager's service with a keyword and
 * count. exec returns the error code, and onPostExecute gives the callback the same page object
 * that was passed to the service.
 */
class GetApplicationListTask implements AsyncExecutor.Task {
    final BMXRosterManager rosterManager;
    /**
     * Shared between the service call and the callback, so its contents after exec are what the
     * caller sees.
     */
    final ApplicationPage page;
    final String keyword;
    /**
     * Passed to the service unchanged; this task sets no range on it.
     */
    final int count;
    final BMXDataCallBack callback;
    GetApplicationListTask(BMXRosterManager rosterManager, ApplicationPage page, String keyword, int count, BMXDataCallBack callback) {
        this.rosterManager = rosterManager;
        this.page = page;
        this.keyword = keyword;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return rosterManager.mService.getApplicationList(page, keyword, count);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        if (callback == null) {
            return;
        }

        callback.onResult(code, page);
    }
}
