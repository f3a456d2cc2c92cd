/*
 * Binds a VoIP push token through the push manager's service. exec returns the call's error code,
 * and onPostExecute forwards a code to the callback.
 */
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;

class BindVoipTokenTask implements AsyncExecutor.Task {
    final BMXPushManager pushManager;
    final String token;
    final BMXCallBack callback;

    BindVoipTokenTask(BMXPushManager pushManager, String token, BMXCallBack callback) {
        this.pushManager = pushManager;
        this.token = token;
        this.callback = callback;
    }
    @Override
    public BMXErrorCode exec() {
        return pushManager.mService.bindVoipToken(token);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        callback.onResult(code);
    }
}
