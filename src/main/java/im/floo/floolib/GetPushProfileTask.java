package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXDataCallBack;

/**
 * Fetches the push user profile through the push manager's service. The caller's profile object
 * goes to the service with forceRefresh, and onPostExecute passes that same object to the callback
 * along with the code.
 */
class GetPushProfileTask implements AsyncExecutor.Task {
    final BMXPushManager pushManager;
    /**
     * One object serves as the service's argument and the callback's data.
     */
    final BMXPushUserProfile profile;
    /**
     * Forwarded to getPushProfile unchanged.
     */
    final boolean forceRefresh;
    final BMXDataCallBack callback;

    GetPushProfileTask(BMXPushManager pushManager, BMXPushUserProfile profile, boolean forceRefresh, BMXDataCallBack callback) {
        this.pushManager = pushManager;
        this.profile = profile;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override
    public BMXErrorCode exec() {
        return pushManager.mService.getPushProfile(profile, forceRefresh);
    }

    @Override
    public void onPostExecute(BMXErrorCode code) {
        // The callback is optional.
        if (callback == null) {
            return;
        }

        callback.onResult(code, profile);
    }
}
