/*
 * Accepts a pending roster request from one user as an AsyncExecutor task. exec calls accept on
 * the roster manager's service with the stored user id and returns its error code, and
 * onPostExecute hands a code to the optional callback.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class AcceptRosterRequestTask implements AsyncExecutor.Task {
    final BMXRosterManager rosterManager;
    final long userId;
    final BMXCallBack callback;

    AcceptRosterRequestTask(BMXRosterManager rosterManager, long userId, BMXCallBack callback) {
        this.rosterManager = rosterManager;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return rosterManager.mService.accept(userId);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // A null callback is allowed, and the code is then dropped.
        if (callback == null) {
            return;
        }

        callback.onResult(code);
    }
}
