/*
 * Blocks one user through the roster manager's service as an AsyncExecutor task. exec returns the
 * service's error code, and onPostExecute reports a code to the callback if one was given.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class BlockUserTask implements AsyncExecutor.Task {
    final BMXRosterManager rosterManager;
    final long userId;
    final BMXCallBack callback;

    BlockUserTask(BMXRosterManager rosterManager, long userId, BMXCallBack callback) {
        this.rosterManager = rosterManager;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return rosterManager.mService.block(userId);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // Skipping a null callback lets callers fire and forget.
        if (callback == null) {
            return;
        }

        callback.onResult(code);
    }
}
