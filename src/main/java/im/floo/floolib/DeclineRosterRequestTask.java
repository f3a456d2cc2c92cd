/*
 * Declines a roster request from one user through the roster manager's service, passing the
 * caller's reason along. exec returns the service's error code, and onPostExecute reports a code
 * to an optional callback.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class DeclineRosterRequestTask implements AsyncExecutor.Task {
    final BMXRosterManager rosterManager;
    final long userId;
    /**
     * Handed to decline unchanged; this task does no checking of it.
     */
    final String reason;
    final BMXCallBack callback;

    DeclineRosterRequestTask(BMXRosterManager rosterManager, long userId, String reason, BMXCallBack callback) {
        this.rosterManager = rosterManager;
        this.userId = userId;
        this.reason = reason;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return rosterManager.mService.decline(userId, reason);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // A null callback means no one is told the outcome.
        if (callback == null) {
            return;
        }

        callback.onResult(code);
    }
}
